/*
 * A NestedScrollView whose scrolling can be switched off. When scrollable is false, both touch
 * hooks return false, so the view neither takes gestures from its children nor scrolls itself.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView  (context: Context, attributeSet: AttributeSet?) : NestedScrollView(context, attributeSet) {

    /**
     * Defaults to true. A change applies from the next touch event.
     */
    var scrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable) super.onInterceptTouchEvent(ev) else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollable) super.onTouchEvent(ev) else false
    }
}
