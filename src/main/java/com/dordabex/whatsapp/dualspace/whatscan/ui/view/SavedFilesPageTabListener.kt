/*
 * Restyles a tab's custom view as the TabLayout reports selection changes. Both paths look up the
 * same TextView id and set the same font, and differ only in colour resource and size, so after a
 * switch the new tab reads larger than the rest. Reselecting a tab changes nothing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity

/**
 * Gives the selected tab's text the selected colour at 16sp and the others the plain colour at
 * 14sp.
 */
class SavedFilesPageTabListener(@JvmField val activity: SavedFilesActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // The safe calls skip a null tab, a tab without a custom view, and a custom view lacking
        // that id.
        tab?.customView?.findViewById<TextView>(R.id.tv_tab_text_un_select)?.apply {
            typeface = ResourcesCompat.getFont(activity, R.font.poppins_medium)
            setTextColor(activity.resources.getColor(R.color.tab_layout_text_select_un))
            textSize = 14f
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tv_tab_text_un_select)?.apply {
            typeface = ResourcesCompat.getFont(activity, R.font.poppins_medium)
            setTextColor(activity.resources.getColor(R.color.tab_layout_text_select))
            textSize = 16f
        }
    }
}
