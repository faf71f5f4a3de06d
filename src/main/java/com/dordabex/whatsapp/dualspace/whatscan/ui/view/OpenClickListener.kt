/*
 * Handles the Open action for one row of SavedFilesFragment; the row is fixed by the position
 * given at creation.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import android.widget.PopupWindow
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragment

/**
 * The doc popup's Open item: closes the popup and opens the file.
 */
class OpenClickListener(
    @JvmField val fragment: SavedFilesFragment,
    @JvmField val position: Int,
    @JvmField val popup: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        // The file is looked up in mAdapter.data at click time by the stored position. The popup
        // is dismissed first, so it closes even if openFile throws.
        fragment.openFile(fragment.mAdapter.data[position])
    }
}
