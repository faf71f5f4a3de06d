package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import com.dordabex.whatsapp.dualspace.whatscan.bean.AccountInfo
import org.litepal.LitePal

/**
 * Only the first account row whose key matches is updated; with no match, or no userInfo, nothing
 * is saved.
 */
fun saveLoginState(fragment: WhatsWebFragment) {
    if (fragment.userInfo != null) {
        val accoutList = LitePal.where("key = ?", fragment.userInfo!!.key)
            .find(AccountInfo::class.java)
        var currentAN: AccountInfo? = null
        if (accoutList != null && accoutList.size != 0) {
            currentAN = accoutList[0]
        }
        if (currentAN != null) {
            currentAN.hasLogin = fragment.userInfo!!.hasLoggedIn
            currentAN.save()
        }
    }
}
