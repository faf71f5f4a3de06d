/*
 * Delegates the share tap to shareSavedFile with the activity and its current fileData, read at
 * tap time, so the listener holds no file of its own.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileVideoDetailActivity

/**
 * Shares the shown file through the system chooser; a missing file does nothing.
 */
class VideoShareClickListener(@JvmField val activity: SaveFileVideoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) = shareSavedFile(activity, activity.fileData)
}
