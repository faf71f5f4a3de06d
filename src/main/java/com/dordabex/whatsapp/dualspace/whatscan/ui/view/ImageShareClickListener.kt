package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileImageDetailActivity
import java.io.File

/**
 * Shares the shown file through the system chooser; a missing file does nothing.
 */
class ImageShareClickListener(@JvmField val activity: SaveFileImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val file = File(activity.fileData?.filePath ?: return)
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = activity.fileData!!.mimeType.ifEmpty { "*/*" }
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName + ".provider", file))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
