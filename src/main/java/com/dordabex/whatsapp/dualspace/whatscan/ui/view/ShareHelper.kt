/*
 * Every public entry point maps its items to path strings and funnels them into sharePaths.
 * sharePaths turns each path into a Uri, drops missing files and starts one chooser for a
 * SEND_MULTIPLE intent of the given MIME type. shareMessages behaves exactly like shareFiles.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import java.io.File

/**
 * Shares saved media through the system share sheet: files go out as content URIs of the app's
 * FileProvider, content URIs (picked status folders) as they are.
 */
object ShareHelper {
    fun shareFiles(activity: Activity, messages: List<MsgBean>, mimeType: String) =
        sharePaths(activity, messages.map { it.mediaPath }, mimeType)

    fun shareMessages(activity: Activity, messages: List<MsgBean>, mimeType: String) =
        shareFiles(activity, messages, mimeType)

    fun shareMedia(activity: Activity, media: List<MediaBean>, mimeType: String) =
        sharePaths(activity, media.map { it.absolutePath }, mimeType)

    fun shareStatuses(activity: Activity, statuses: List<MediaFile>, mimeType: String) =
        sharePaths(activity, statuses.map { it.path }, mimeType)

    private fun sharePaths(activity: Activity, paths: List<String>, mimeType: String) {
        val uris = ArrayList<Uri>()
        for (path in paths) {
            if (path.startsWith("content://")) {
                uris.add(Uri.parse(path))
            } else if (File(path).exists()) {
                // The authority is the package name plus .provider; for package a.b it is
                // a.b.provider. It must match the FileProvider declared for the app, or
                // getUriForFile throws.
                uris.add(FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(path)))
            }
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = mimeType
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
