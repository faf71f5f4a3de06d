/*
 * OkDownload listener whose only work is in taskEnd; each step there returns early when its input
 * is missing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.bean.AccountInfo
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import org.litepal.LitePal

/**
 * Listens to an avatar download. Once it completes, the file is the account's avatar: its path
 * goes into the UserInfo and the account's AccountInfo row, and the URL is remembered as saved.
 */
class DownloadCallback(private val task: SaveUserInfoTask) : DownloadListener2() {
    override fun taskStart(downloadTask: DownloadTask) {}

    override fun taskEnd(downloadTask: DownloadTask, cause: EndCause, realCause: Exception?) {
        // Cancelled or failed downloads change nothing.
        if (cause != EndCause.COMPLETED) {
            return
        }
        // The URL is stored before the user-info check, so it is kept even when no UserInfo or
        // file path is there.
        task.avatarUrl = downloadTask.url
        val userInfo = task.userInfo ?: return
        userInfo.avatarPath = downloadTask.file?.path ?: return
        // When no AccountInfo row has the key, only the in-memory UserInfo gets the path.
        val info = LitePal.where("key = ?", userInfo.key).findFirst(AccountInfo::class.java) ?: return
        info.avatarPath = userInfo.avatarPath
        info.save()
    }
}
