/*
 * Copies the fragment's logged-in flag onto the stored AccountInfo row sharing its key, if
 * userInfo is set.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import com.dordabex.whatsapp.dualspace.whatscan.bean.AccountInfo
import org.litepal.LitePal

fun saveLoginState(fragment: WhatsWebFragment) {
    if (fragment.userInfo != null) {
        val accounts = LitePal.where("key = ?", fragment.userInfo!!.key)
            .find(AccountInfo::class.java)
        var account: AccountInfo? = null
        // Only the first match is updated; with no match nothing is saved.
        if (accounts != null && accounts.size != 0) {
            account = accounts[0]
        }
        if (account != null) {
            account.hasLogin = fragment.userInfo!!.hasLoggedIn
            account.save()
        }
    }
}
