package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Intent
import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity

/**
 * Set on the share button: shares the selected files of the current tab through the system
 * chooser, then leaves multi-select mode.
 */
class SavedFilesShareClickListener(@JvmField val activity: SavedFilesActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "*/*"
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, activity.getSelectedUris())
        // Lets whichever app receives the intent read the content URIs listed in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
        activity.setMultiSelectMode(false)
    }
}
