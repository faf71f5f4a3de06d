/*
 * Same paging for StatusSavedFilesActivity: the page count is the list size and createFragment
 * hands back the list's fragment at that position, so list order fixes page order.
 */
package com.dordabex.whatsapp.dualspace.whatscan.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity

class StatusSavedFilesTabAdapter(activity: StatusSavedFilesActivity, val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
