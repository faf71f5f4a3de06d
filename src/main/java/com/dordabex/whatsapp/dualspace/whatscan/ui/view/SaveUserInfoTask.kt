package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Context
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserInfo
import com.liulishuo.okdownload.OkDownloadProvider

/**
 * The account whose avatar is being saved, and the avatar URL last saved for it.
 */
class SaveUserInfoTask {
    var userInfo: UserInfo? = null
    var avatarUrl: String? = null

    /** The context okdownload runs with; null until OkDownloadProvider has one. */
    fun okDownloadContext(): Context? = OkDownloadProvider.context
}
