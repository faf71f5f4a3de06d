/*
 * Routes the back button through onBackPressed, so whatever back handling the activity defines
 * runs just as it does for the system back key.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileVideoDetailActivity

/**
 * Set on the back button: closes the screen.
 */
class VideoCloseClickListener(@JvmField val activity: SaveFileVideoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
