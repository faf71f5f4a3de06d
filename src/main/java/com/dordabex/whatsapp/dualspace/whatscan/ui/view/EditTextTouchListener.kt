/*
 * A touch listener object shared by every view it is set on; it never consumes the event.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets the feedback text box scroll its own lines: while a gesture on it lasts, the scroll view
 * around it may not take the gesture over.
 */
object EditTextTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val gestureEnds = event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL
        // Every action but up and cancel sets the flag; up or cancel clears it, so the scroll view
        // can scroll again.
        v.parent.requestDisallowInterceptTouchEvent(!gestureEnds)
        return false
    }
}
