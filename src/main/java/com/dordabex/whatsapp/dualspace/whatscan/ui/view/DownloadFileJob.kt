/*
 * Builds a coroutine block that turns the callback-based downloader into one suspend call.
 * suspendCoroutine resumes once DownloadResultCallback delivers a DownloadResult. A saved file
 * then becomes a FileData row through WhatsWebVM.processFile, and every outcome reaches progress.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebVM
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.suspendCoroutine

/**
 * Downloads [bean] through the view model's downloader under bean.fileName, records a newly saved file
 * as a FileData row and posts the result code to progress (1 saved, 2 failed, 4 already there).
 */
fun DownloadFileJob(bean: DownloadBean, vm: WhatsWebVM): suspend CoroutineScope.() -> Unit = {
    // Status items keep their category (8 image, 16 video); page files are typed by MIME type:
    // 1 image, 2 video, 4 document.
    val fileType = if (bean.category != 0) bean.category
        else if (bean.mimeType.startsWith("image")) 1
        else if (bean.mimeType.startsWith("video")) 2
        else 4
    val result = suspendCoroutine<DownloadResult> {
        // The coroutine stays suspended until the callback resumes it; if the callback never does,
        // this block never finishes.
        vm.downloader.download(bean.url, bean.fileName, fileType, DownloadResultCallback(vm, it))
    }
    if (result.resultType == 1) {
        val fileData = FileData()
        fileData.fileType = fileType
        fileData.fileName = bean.fileName
        // Example: fileName clip.mp4 gives the path SAVE_DIR/clip.mp4 and the originFileName clip;
        // a name with no dot stays whole.
        fileData.filePath = File(AppConfig.SAVE_DIR, bean.fileName).path
        // The rename dialog looks a typed name up as originFileName: the saved name without its suffix.
        fileData.originFileName = bean.fileName.substringBeforeLast('.')
        fileData.mimeType = bean.mimeType
        fileData.lastModifiedTime = System.currentTimeMillis()
        fileData.downloadSuc = true
        fileData.moduleType = 1
        // The result's message is stored as the file's hash.
        fileData.hash = result.message
        WhatsWebVM.processFile(vm, fileData)
    }
    vm.progress.value = result.resultType
}
