/*
 * A suspend function object that handles one file event. It asks FolderMonitor for the event's
 * target folder, relative path, type and sent flag. It copies the file there, then saves or
 * updates a MediaBean describing the copy and its source.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A new file in a watched folder: copies it into its backup folder and records it as a MediaBean
 * (one row per type, app type and file name).
 */
class FileEventTask(
    private val file: File,
    private val folderPath: String,
    private val fileType: Int,
    private val appType: Int,
    private val path: String,
    private val observer: FolderMonitor.FolderObserver,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = FolderMonitor.FolderObserver.createFileEvent(observer, folderPath, path, appType)
        val copy = File(event.targetDir, event.filePath)
        // Parent folders are made first so the copy can be written into a new backup folder.
        copy.parentFile?.mkdirs()
        try {
            // true overwrites an earlier copy at the same path.
            file.copyTo(copy, true)
        } catch (e: IOException) {
            // The file went away or could not be read before the copy finished.
            return
        }
        val mediaBean = MediaBean(file.name)
        mediaBean.absolutePath = copy.absolutePath
        mediaBean.originAbsPath = file.absolutePath
        mediaBean.fileType = event.fileType
        mediaBean.appType = appType
        mediaBean.isSent = event.isSent
        // The length comes from the copy and the timestamps from elsewhere: lastModifiedTime is
        // the source's, and createTime is when this ran.
        mediaBean.length = copy.length()
        // Videos, audio and voice notes keep their length for the media tab.
        if (event.fileType == 2 || event.fileType == 4 || event.fileType == 8) mediaBean.duration = MediaFileUtils.getDuration(copy.absolutePath)
        mediaBean.createTime = System.currentTimeMillis()
        mediaBean.lastModifiedTime = file.lastModified()
        mediaBean.copied = true
        // A repeat event for the same name updates the existing row instead of adding one.
        mediaBean.saveOrUpdate(
            "fileType = ? and appType = ? and fileName = ?",
            event.fileType.toString(), appType.toString(), file.name
        )
    }
}
