/*
 * Logs the click, then tries to hand the current tab's selection to the com.whatsapp package in a
 * single share intent. Any failure on the way becomes a short toast instead of a crash. In both
 * cases the activity ends up back in normal mode.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity

/**
 * Set on the WhatsApp button: shares the selected files of the current tab to WhatsApp in one
 * SEND_MULTIPLE intent typed for the tab (images, videos, or any file for docs), then leaves
 * multi-select mode.
 */
class SavedFilesForwardClickListener(@JvmField val activity: SavedFilesActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("click_forward_files", "saved_files")
        try {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = when (activity.currentTab) { 0 -> "image/*"; 1 -> "video/*"; else -> "*/*" }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, activity.getSelectedUris())
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setPackage("com.whatsapp")
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached on any exception while building or starting the intent, including when no
            // activity in com.whatsapp can take it.
            Toast.makeText(activity, R.string.whats_app_has_not_been_installed, Toast.LENGTH_SHORT).show()
        }
        // Runs after both the success path and the toast path.
        activity.setMultiSelectMode(false)
    }
}
