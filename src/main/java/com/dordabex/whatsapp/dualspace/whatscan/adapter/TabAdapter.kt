/*
 * Feeds a ViewPager2 from a fixed list: the page count is the list size, and createFragment
 * returns the stored instance at that position rather than building a new one.
 */
package com.dordabex.whatsapp.dualspace.whatscan.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity

class TabAdapter(activity: RecoverDeletedActivity, val fragments: List<Fragment>)
    : FragmentStateAdapter(activity){

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

}
