package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import com.dordabex.whatsapp.dualspace.whatscan.bean.AccountInfo
import org.litepal.LitePal

/**
 * Syncs the avatar path from [userInfo] back to the matching LitePal
 * [AccountInfo] record.
 */
fun WhatsWebFragment.detectAvatarUpdate() {
    if (userInfo != null) {
        val key = userInfo!!.key
        val result = LitePal.where("key = ?", key)
            .find(AccountInfo::class.java)
        // Only the first record with a matching key is updated. When no record matches, nothing is
        // saved and no record is created.
        val info = if (result != null && result.size != 0) result[0] else null
        if (info != null) {
            info.avatarPath = userInfo!!.avatarPath
            info.save()
        }
    }
}
