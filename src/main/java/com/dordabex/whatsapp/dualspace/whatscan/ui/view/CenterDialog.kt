/*
 * Shows a given view in a dialog with the given size, gravity and theme. A null context throws
 * NullPointerException at construction. findViewById throws the same when the layout lacks the id.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * A dialog showing [view], [width] x [height] (layout params values), placed by [gravity].
 */
class CenterDialog(context: Context?, width: Int, height: Int, view: View, style: Int, gravity: Int) : Dialog(context!!, style) {
    init {
        setContentView(view)
        window?.setLayout(width, height)
        window?.setGravity(gravity)
    }

    /** A view of the dialog's layout; callers look up only ids the layout has. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!
}
