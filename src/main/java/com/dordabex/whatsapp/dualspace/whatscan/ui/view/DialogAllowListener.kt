/*
 * Wraps a confirming click so the dialog is dismissed before the action runs; the action gets the
 * same view.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Dialog
import android.view.View

/** Closes the dialog, then runs the confirming action. */
class DialogAllowListener(private val dialog: Dialog, private val listener: View.OnClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        listener.onClick(v)
    }
}
