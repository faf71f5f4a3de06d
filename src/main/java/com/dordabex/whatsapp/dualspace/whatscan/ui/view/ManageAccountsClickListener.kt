/*
 * Tap handler for the premium-functions card.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity

/**
 * The premium-functions card, shown to non-VIP users only: offers premium.
 */
class ManageAccountsClickListener(@JvmField val activity: MultiAccountHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A static helper, given the activity the listener was built with.
        MultiAccountHomeActivity.showPremiumPopup(activity)
    }
}
