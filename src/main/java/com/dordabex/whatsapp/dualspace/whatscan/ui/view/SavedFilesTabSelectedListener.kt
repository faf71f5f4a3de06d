/*
 * Writes the selected tab's position into the activity, so later clicks act on that tab's
 * fragment.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.google.android.material.tabs.TabLayout
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity

/**
 * Keeps currentTab, which currentFragment reads, on the selected tab.
 */
class SavedFilesTabSelectedListener(@JvmField val activity: SavedFilesActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to position 0, the first tab.
        activity.currentTab = tab?.position ?: 0
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
