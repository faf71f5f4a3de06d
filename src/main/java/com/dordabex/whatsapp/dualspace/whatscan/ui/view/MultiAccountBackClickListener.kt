/*
 * finish() ends the home screen, returning to the screen below it. @JvmField exposes activity to
 * Java as a public field without a getter.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity

/**
 * Set on the home screen's back view: closes the screen.
 */
class MultiAccountBackClickListener(@JvmField val activity: MultiAccountHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
