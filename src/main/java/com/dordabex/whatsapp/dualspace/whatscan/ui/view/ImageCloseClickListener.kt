/*
 * Closes the saved-image screen through the activity's own back handling.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileImageDetailActivity

/**
 * Set on the back button (saved files are not downloaded again, so the download button is
 * hidden): closes the screen.
 */
class ImageCloseClickListener(@JvmField val activity: SaveFileImageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Goes through onBackPressed, so whatever the activity does on back also runs here.
        activity.onBackPressed()
    }
}
