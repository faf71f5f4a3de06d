/*
 * Sends a saved file straight to WhatsApp from the doc popup. The listener closes the popup, then
 * looks up the row's FileData by its captured position. It wraps the file's path in a content URI
 * from the app's FileProvider and starts an ACTION_SEND intent for the WhatsApp package.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.FileProvider
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragment
import java.io.File

/**
 * The doc popup's Forward item: closes the popup and sends the file to WhatsApp.
 */
class SavedFilePopupForwardClickListener(
    @JvmField val fragment: SavedFilesFragment,
    @JvmField val position: Int,
    @JvmField val popup: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        val context = fragment.requireContext()
        val fileData = fragment.mAdapter.data[position]
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = fileData.mimeType
            // getUriForFile throws IllegalArgumentException for a path outside the provider's
            // roots, which the catch turns into the not-installed toast as well.
            intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.packageName + ".provider", File(fileData.filePath)))
            // This lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Because the package is fixed, startActivity throws ActivityNotFoundException when
            // WhatsApp is absent, and the catch handles it.
            intent.setPackage("com.whatsapp")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, R.string.whats_app_has_not_been_installed, Toast.LENGTH_SHORT).show()
        }
    }
}
