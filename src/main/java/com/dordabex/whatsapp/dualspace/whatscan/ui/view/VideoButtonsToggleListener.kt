/*
 * Flips the button group between VISIBLE and GONE on each tap; any other state, such as INVISIBLE,
 * becomes VISIBLE.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileVideoDetailActivity

/**
 * Set on the video area: a tap shows or hides the buttons.
 */
class VideoButtonsToggleListener(@JvmField val activity: SaveFileVideoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val group = activity.binding.buttonGroup
        group.visibility = if (group.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
