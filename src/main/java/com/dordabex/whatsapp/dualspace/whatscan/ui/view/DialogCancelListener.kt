/*
 * Click listener that dismisses the dialog it was built with; nothing else runs.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Dialog
import android.view.View

/** Closes the dialog. */
class DialogCancelListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
