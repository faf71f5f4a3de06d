/*
 * Hands the shown file to the view model for deletion when tapped.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileImageDetailActivity

/**
 * Deletes the shown file and its row; the screen closes when deleteStatus turns true.
 */
class ImageDeleteClickListener(@JvmField val activity: SaveFileImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no fileData, the tap does nothing.
        activity.fileData?.let { activity.viewModel.delete(it) }
    }
}
