package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileImageDetailActivity

/**
 * Set on the image area: a tap closes the screen.
 */
class ImageBackClickListener(@JvmField val activity: SaveFileImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
