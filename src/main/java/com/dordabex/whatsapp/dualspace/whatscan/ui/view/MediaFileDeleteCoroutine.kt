/*
 * Handles a file-deleted event from a folder watcher. The coroutine class only forwards to
 * deleteSingleFileRecord, which marks the matching MediaBean row as deleted in LitePal. For media
 * that is not marked as sent, or whose event file type is 8 or 16, it also looks for a MsgBean of
 * the same type and app that is newer than ten seconds before the file's last modification. It
 * marks that one message as withdrawn and stores the file path on it. A ChatListUpdateEvent is
 * then posted on EventBus.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.ContentValues
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

/**
 * deleteSingleFileRecord as a coroutine block, launched by a folder watcher on a delete event.
 */
class MediaFileDeleteCoroutine(
    private val observer: FolderMonitor.FolderObserver,
    private val folderPath: String,
    private val fileName: String,
    private val appType: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deleteSingleFileRecord(observer, folderPath, fileName, appType)
    }
}

/**
 * 处理单个文件删除事件回调：
 * 标记媒体记录为已删除，并将匹配的唯一消息标记为撤回
 */
suspend fun deleteSingleFileRecord(
    observer: FolderMonitor.FolderObserver,
    folderPath: String,
    fileName: String,
    appType: Int
) {
    val event = FolderMonitor.FolderObserver.createFileEvent(observer, folderPath, fileName, appType)
    val mediaBean = LitePal
        .where(
            "fileType = ? and appType = ? and fileName = ?",
            event.fileType.toString(), appType.toString(),
            fileName
        )
        .findFirst(MediaBean::class.java)
    if (mediaBean != null) {
        val values = ContentValues()
        values.put("deleted", "1")
        LitePal.update(MediaBean::class.java, values, mediaBean.id.toLong())

        // A sent file of type 8 still qualifies; a sent file of any other type only gets the
        // deleted flag.
        val isRepeal = !mediaBean.isSent || event.fileType == 8 || event.fileType == 16

        if (isRepeal) {
            // For example, a lastModifiedTime of 100000 ms matches messages with timeStamp >
            // 90000.
            val list = LitePal.where(
                "msgType = ? and appType = ? and timeStamp > ?",
                mediaBean.fileType.toString(), appType.toString(),
                (mediaBean.lastModifiedTime - 10 * 1000).toString()
            ).find(MsgBean::class.java)
            // 只有唯一匹配的消息才标记为撤回
            if (list.isEmpty() || list.size > 1) {
                // Returning here also skips the ChatListUpdateEvent post at the end.
                return
            }
            val msgValues = ContentValues()
            msgValues.put("mediaPath", mediaBean.absolutePath)
            msgValues.put("isWithDraw", "1")
            LitePal.update(MsgBean::class.java, msgValues, list[0].id.toLong())
        }
    }
    EventBus.getDefault().post(ChatListUpdateEvent())
}
