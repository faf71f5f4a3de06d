/*
 * Each click passes true to SavedFilesActivity.setMultiSelectMode, which decides how the screen
 * changes. Repeated clicks simply pass true again.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity

/**
 * Set on the multi-select button: enters multi-select mode (closeButton leaves it again).
 */
class SavedFilesMultiSelectClickListener(@JvmField val activity: SavedFilesActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setMultiSelectMode(true)
    }
}
