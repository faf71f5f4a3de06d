/*
 * Forwards touches that land outside a view's on-screen bounds to the account view's activity, and
 * dismisses the shared popup window when such a gesture ends. Outside touches return true and are
 * consumed. Inside touches return false and go on to normal handling.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.MotionEvent
import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity

class OutsideTouchListener(
    val view: View,
    val accountView: AccountView
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Throws if the event is null.
        val event = event!!
        val x = event.rawX
        val y = event.rawY

        val topX = location[0]
        val topY = location[1]
        val width = view.width
        val height = view.height
        // 判断是不是在外部点击
        val isOutSide = (x < topX) || (x > topX + width)
                || (y < topY) || (y > topY + height)
        if (isOutSide) {
            // Shifts the event by the view's screen position before dispatching it. For example,
            // with the view at (100, 300), a location of (5, 5) becomes (105, 305).
            event.offsetLocation(location[0].toFloat(), location[1].toFloat())
            accountView.aty?.dispatchTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                MultiAccountHomeActivity.popupWindow.dismiss()
            }
        }
        return isOutSide
    }
}
