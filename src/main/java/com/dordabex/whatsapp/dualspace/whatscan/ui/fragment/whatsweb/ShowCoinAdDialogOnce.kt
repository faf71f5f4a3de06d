/*
 * Builds a new CoinAdDialog for the activity and shows it immediately.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import android.app.Activity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.CoinAdDialog

fun showCoinAdDialogOnce(activity: Activity) {
    CoinAdDialog(activity).show()
}
