/*
 * Restyles the label in a TabLayout tab's custom view as the selection changes. The newly selected
 * tab gets the selected color at 16sp, and the tab losing selection gets the unselected color at
 * 14sp, both in Poppins Medium. Reselecting a tab changes nothing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity

class TabStyleListener constructor(@JvmField val activity: StatusSavedFilesActivity) :
    TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Tabs without a custom view, or without that TextView, are skipped silently by the safe
        // calls.
        tab?.customView?.findViewById<TextView>(R.id.tv_tab_text_un_select)?.apply {
            activity.let {
                this.typeface = ResourcesCompat.getFont(it, R.font.poppins_medium)
                setTextColor(activity.resources.getColor(R.color.tab_layout_text_select_un))
                textSize = 14f
            }

        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tv_tab_text_un_select)?.apply {
            activity.let {
                this.typeface = ResourcesCompat.getFont(it, R.font.poppins_medium)
                setTextColor(activity.resources.getColor(R.color.tab_layout_text_select))
                textSize = 16f
            }
        }
    }
}
