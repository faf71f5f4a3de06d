/*
 * Reads the selection from the fragment shown at the moment of the tap, so it deletes from
 * whichever tab is open when the dialog is confirmed.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity

/**
 * Runs after the delete dialog is confirmed: removes the rows of the current tab's selected files
 * and leaves multi-select mode.
 */
class DeleteConfirmListener(@JvmField val activity: SavedFilesActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = activity.currentFragment()
        // The selection is read here, before multi-select is switched off below.
        fragment.mViewModel.deleteFiles(fragment.mAdapter.getSelectedItems(), fragment.fileType)
        activity.setMultiSelectMode(false)
    }
}
