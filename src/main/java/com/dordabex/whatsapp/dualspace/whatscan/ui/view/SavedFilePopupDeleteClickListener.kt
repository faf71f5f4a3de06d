package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import android.widget.PopupWindow
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragment

/**
 * The doc popup's Delete item: closes the popup and removes the file's row.
 */
class SavedFilePopupDeleteClickListener(
    @JvmField val fragment: SavedFilesFragment,
    @JvmField val position: Int,
    @JvmField val popup: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        fragment.mViewModel.deleteFiles(listOf(fragment.mAdapter.data[position]), fragment.fileType)
    }
}
