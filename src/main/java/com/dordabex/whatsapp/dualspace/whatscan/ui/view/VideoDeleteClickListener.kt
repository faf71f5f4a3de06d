/*
 * Reads fileData at tap time and hands it to the view model. A null value skips the call, so taps
 * made before the file is known do nothing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileVideoDetailActivity

/**
 * Set on the delete button (saved files are not downloaded again): deletes the shown file and its
 * row; the screen closes when deleteStatus turns true.
 */
class VideoDeleteClickListener(@JvmField val activity: SaveFileVideoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.fileData?.let { activity.viewModel.delete(it) }
    }
}
