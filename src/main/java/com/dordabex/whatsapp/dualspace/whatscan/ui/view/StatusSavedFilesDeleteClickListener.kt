/*
 * Captures the current fragment and its selection on the main thread. On IO it then resets each
 * item's download state by file name. Back on Main it leaves multi-select and reloads the
 * fragment's file type.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delete icon of the saved statuses' select mode: removes the selected saved statuses of the
 * current tab the way the detail screens do (MediaFileUtils.resetDownloadState), then leaves
 * multi-select and reloads the tab.
 */
class StatusSavedFilesDeleteClickListener(val activity: StatusSavedFilesActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = activity.currentFragment()
        // The selection is read before the coroutine starts, so selection changes made afterwards
        // do not alter what gets removed.
        val selected = fragment.mAdapter.getSelectedItems()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            selected.forEach { MediaFileUtils.resetDownloadState(it.fileName) }
            // Mode changes and the list reload touch the UI, so they run on the main thread.
            withContext(Dispatchers.Main) {
                activity.setMultiSelectMode(false)
                fragment.mViewModel.loadList(fragment.fileType)
            }
        }
    }
}
