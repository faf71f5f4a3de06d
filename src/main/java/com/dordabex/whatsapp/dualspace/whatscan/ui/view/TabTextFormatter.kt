/*
 * Labels tabs for a TabLayoutMediator, which calls onConfigureTab once per page; the text is
 * whatever the activity's tabTitles holds at that moment.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity

/**
 * The position indexes tabTitles directly, so the list needs an entry for every page.
 */
class TabTextFormatter(@JvmField val activity: SavedFilesActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.tabTitles[position]
    }
}
