/*
 * Static helpers for saving media: typing and naming by path, reading a media length, and copying
 * a file or content URI into the download folder with a MediaBean record that resetDownloadState
 * later removes. Both match rows by fileName with downloadSuc 1, so a save and a reset of one name
 * meet the same rows.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import org.litepal.LitePal
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection

/**
 * Saving statuses and recovered media to the download folder, where each saved file is a MediaBean
 * with downloadSuc set; and reading names, types and lengths of media files.
 */
object MediaFileUtils {
    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    /** The last path segment, e.g. "IMG-1.jpg" of "/a/b/IMG-1.jpg". */
    fun getNameFromPath(path: String): String = path.substringAfterLast('/')

    /** Where saved statuses and media go: Download/WhatsWeb/Status in shared storage. */
    fun getDownloadDirectory(): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path + AppConfig.DOWNLOAD_SUBDIR + "/Status"

    /**
     * guessContentTypeFromName reads only the extension; an unknown extension or none gives null,
     * and so false.
     */
    fun isVideoFile(mediaFile: MediaFile): Boolean =
        URLConnection.guessContentTypeFromName(mediaFile.path)?.startsWith("video") == true

    /** The length in milliseconds of a media file path or content URI; 0 when it cannot be read. */
    fun getDuration(path: String): Long {
        // release runs in finally, so the retriever is freed even when reading fails.
        val retriever = MediaMetadataRetriever()
        return try {
            if (path.startsWith("content://")) retriever.setDataSource(AppWhatsWeb.getInstance(), Uri.parse(path))
            else retriever.setDataSource(path)
            // The duration comes as milliseconds in text; a missing key gives 0, and text that
            // does not parse throws into the catch.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }

    /**
     * Copies source (a file path or content URI) into the download folder as name and records it
     * as a MediaBean of fileType; true when the copy was written.
     */
    fun downloadMedia(context: Context, source: String, name: String, fileType: Int, listener: ProgressListener?, isStatus: Boolean): Boolean {
        return try {
            val target = File(getDownloadDirectory(), name)
            // If the folder cannot be made, the write below throws and the catch returns false.
            target.parentFile?.mkdirs()
            // A null stream from the resolver fails the !! check and ends in the catch as false.
            val input = if (source.startsWith("content://")) context.contentResolver.openInputStream(Uri.parse(source))!!
            else FileInputStream(source)
            // use closes both streams, even on failure; an existing file of the same name is
            // overwritten.
            input.use { inp -> target.outputStream().use { inp.copyTo(it) } }
            listener?.onProgress(100)
            val bean = MediaBean(name)
            bean.absolutePath = target.absolutePath
            bean.fileType = fileType
            bean.length = target.length()
            if (fileType == 2) bean.duration = getDuration(target.absolutePath) // a saved video keeps its length
            bean.lastModifiedTime = System.currentTimeMillis()
            bean.downloadSuc = true
            // Updates the row already saved under this name, or inserts one; its result is the
            // method's, so a copy whose record fails to save gives false.
            bean.saveOrUpdate("fileName = ? and downloadSuc = ?", name, "1")
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Deletes the saved copy named name and its record. */
    fun resetDownloadState(name: String) {
        // Every matching row goes, each with its file; no match does nothing, and a failed file
        // delete is not reported.
        LitePal.where("fileName = ? and downloadSuc = ?", name, "1").find(MediaBean::class.java).forEach {
            File(it.absolutePath).delete()
            LitePal.delete(MediaBean::class.java, it.id)
        }
    }
}
