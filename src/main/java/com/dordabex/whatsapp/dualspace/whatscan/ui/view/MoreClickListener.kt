/*
 * Every tap on the more button opens the account view's rename popup, with no other checks.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View

/** An account slot's more button: the rename popup. */
class MoreClickListener(private val accountView: AccountView) : View.OnClickListener {
    override fun onClick(v: View?) = accountView.showRenamePopup()
}
