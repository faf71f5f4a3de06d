/*
 * Offers a saved file to other apps as a content URI through the system chooser; the image
 * listener only forwards its fileData.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileImageDetailActivity
import java.io.File

/**
 * Shares the shown file through the system chooser; a missing file does nothing.
 */
class ImageShareClickListener(@JvmField val activity: SaveFileImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) = shareSavedFile(activity, activity.fileData)
}

/** The share of both saved-file viewers: one file through the system chooser, nothing if it is gone. */
internal fun shareSavedFile(activity: Activity, fileData: FileData?) {
    // A null fileData or filePath returns at once.
    val file = File(fileData?.filePath ?: return)
    if (!file.exists()) return
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = fileData.mimeType.ifEmpty { "*/*" }
    // The authority must match the app's declared FileProvider, whose paths must include the file,
    // or getUriForFile throws.
    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName + ".provider", file))
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(intent, null))
}
