/*
 * Decides whether a media file should be downloaded. It looks up a successful download record in
 * LitePal, then checks that the stored path still resolves, either as a file or as a readable Uri.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import androidx.core.net.toUri
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import java.io.File

object FileDownloadManager {
    /**
     * 用 fileName 查 MediaBean，检测文件是否存在
     * @return
     * true，可以下载
     * false, 不可以下载，文件已存在
     */
    fun  checkMediaFileCanDownload(fileName: String):Boolean {
        // runBlocking holds the calling thread until the IO-dispatched query ends. If no record
        // matches the name with downloadSuc "1", the method returns true at once.
        val findByName = runBlocking {
            withContext(Dispatchers.IO){
                LitePal.where("fileName = ? and downloadSuc = ?",fileName,"1")
                    .findFirst(MediaBean::class.java)
            }
        } ?: return true
        // A recorded download whose file has since vanished may be downloaded again.
        return ! fileOrUriExists(findByName.absolutePath)
    }
    fun fileOrUriExists(pathOrUri: String?): Boolean {
        if (pathOrUri.isNullOrBlank()) {
            return false
        }

        val file = File(pathOrUri)
        // Plain file paths are checked first, and anything else falls through to Uri resolution.
        if (file.exists()) {
            return true
        }

        // 尝试解析为 Uri 并检查可访问性
        val uri = pathOrUri.toUri()
        val resolver = AppWhatsWeb.instance.contentResolver
        return try {
            // Opening the descriptor for reading proves access, and use closes it at once. A null
            // descriptor or any exception counts as not existing.
            resolver.openAssetFileDescriptor(uri, "r")?.use { true } ?: false
        } catch (_: Exception) {
            false
        }
    }
}
