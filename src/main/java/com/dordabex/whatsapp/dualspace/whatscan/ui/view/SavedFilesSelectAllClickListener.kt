/*
 * Toggles the whole selection of the current fragment's adapter. selectAll receives the negation
 * of allSelected: true while anything is unselected, false once everything is. The screen is then
 * refreshed.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity

/**
 * Selects every file of the current tab, or clears the selection when all are selected already.
 */
class SavedFilesSelectAllClickListener(@JvmField val activity: SavedFilesActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.currentFragment().mAdapter.selectAll(!activity.allSelected)
        activity.updateSelectionUi()
    }
}
