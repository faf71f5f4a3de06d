/*
 * Passes the activity to the fragment's own coin ad dialog method.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import androidx.fragment.app.FragmentActivity

fun showCoinAdFromRun(fragment: WhatsWebFragment, activity: FragmentActivity) {
    fragment.showCoinAdDialog(activity)
}
