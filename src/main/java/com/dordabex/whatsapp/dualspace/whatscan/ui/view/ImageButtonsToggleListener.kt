/*
 * Toggles the detail screen's button group between shown and gone on each tap of the image.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileImageDetailActivity

/**
 * Set on the image area: a tap shows or hides the buttons.
 */
class ImageButtonsToggleListener(@JvmField val activity: SaveFileImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val group = activity.findViewById<View>(R.id.group_image_detail)
        // The group is looked up on every tap; any state other than VISIBLE, INVISIBLE included,
        // becomes VISIBLE, and hiding uses GONE.
        group.visibility = if (group.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
