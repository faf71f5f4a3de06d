/*
 * Shows saved status files on three pages (all, images and videos) in a ViewPager2 linked to a
 * TabLayout, and switches the screen between normal browsing and a multi-select mode. Listener
 * objects are built with this activity, so they can handle the toolbar buttons and tab events
 * through its public members. currentFragment chooses, by currentTab, the page whose adapter the
 * selection code reads and changes. setMultiSelectMode changes the select state of that fragment
 * and its adapter and swaps the visible button groups. updateSelectionUi then redraws the count,
 * the select-all icon and the action buttons from the adapter's selected ids.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.StatusSavedFilesTabAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivitySavedFilesBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.status.DownloadStatusFilesFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.BackPressClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusSavedFilesDeleteClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusSavedFilesForwardClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MultiSelectClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilesTabConfigurator
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SelectAllClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusSavedFilesShareClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusSavedFilesClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.TabSelectionListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.TabStyleListener

class StatusSavedFilesActivity : BaseActivity<ActivitySavedFilesBinding, StatusSavedFilesActivityVM>() {
    /**
     * Index of the page that the ViewPager2 callback in initData last reported; starts at 0, the
     * all-files page.
     */
    var currentPage = 0
    /**
     * True while the selection toolbar is shown; onBackPressed reads it so that a back press
     * leaves this mode instead of closing the screen.
     */
    private var multiSelectMode = false
    /**
     * Set by updateSelectionUi to whether the selected count equals the item count of the current
     * page.
     */
    var allSelected = false
    var allFragment: DownloadStatusFilesFragment? = null
    var imagesFragment: DownloadStatusFilesFragment? = null
    var videosFragment: DownloadStatusFilesFragment? = null
    /**
     * Compared with tabImages and tabVideos in currentFragment; any other value selects the
     * all-files page.
     */
    var currentTab = TAB_ALL
    var tabImages = 1
    var tabVideos = 2
    /**
     * tabTitles and fragments are filled in the same order in initView, so index i of each list
     * belongs to the same tab.
     */
    val tabTitles: MutableList<String> = ArrayList()
    var fragments: MutableList<Fragment> = ArrayList()

    override fun getViewModelClass(): Class<StatusSavedFilesActivityVM> {
        return StatusSavedFilesActivityVM::class.java
    }

    override fun inflateBinding(): ActivitySavedFilesBinding = ActivitySavedFilesBinding.inflate(layoutInflater)

    override fun initData() {
        binding.backButton.setOnClickListener(BackPressClickListener(this))
        binding.multiSelectButton.setOnClickListener(
            StatusSavedFilesClickListener(
                this
            )
        )
        // Only records the position; the fragment used for selection comes from currentTab, not
        // from currentPage.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (currentPage != position) {
                    currentPage = position
                }
            }
        })

        binding.closeButton.setOnClickListener(MultiSelectClickListener(this))
        binding.selectAllButton.setOnClickListener(SelectAllClickListener(this))
        binding.waButton.setOnClickListener(StatusSavedFilesForwardClickListener(this))
        binding.shareButton.setOnClickListener(StatusSavedFilesShareClickListener(this))
        binding.deleteButton.setOnClickListener(StatusSavedFilesDeleteClickListener(this))
    }

    override fun initView() {
        allFragment = DownloadStatusFilesFragment(-1)
        imagesFragment = DownloadStatusFilesFragment(1)
        videosFragment = DownloadStatusFilesFragment(2)
        fragments.add(allFragment!!)
        fragments.add(imagesFragment!!)
        fragments.add(videosFragment!!)

        tabTitles.add(resources.getString(R.string.all))
        tabTitles.add(resources.getString(R.string.images))
        tabTitles.add(resources.getString(R.string.videos))

        // The adapter gets the fragment list, so page i shows fragments[i], which matches
        // tabTitles[i].
        val adapter = StatusSavedFilesTabAdapter(this, fragments)
        binding.viewPager.adapter = adapter
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager, SavedFilesTabConfigurator(this)
        )
        // Attaching creates one tab per adapter page, so it must run before the loop below reads
        // tabs with getTabAt.
        mediator.attach()

        // With three pages, a limit of 3 keeps the fragment of every page alive while it is off
        // screen.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))

        // Gives each tab the item_tablayout_tab view and styles its text; a tab whose text view is
        // missing is left unstyled.
        for (i in fragments.indices) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.setCustomView(R.layout.item_tablayout_tab)

            val tabBg = tab?.customView?.findViewById<TextView>(R.id.tv_tab_text_un_select)
            if (tabBg != null) {
                tabBg.text = tabTitles[i]
                // the first tab starts out selected
                val selected = i == 0
                tabBg.typeface = ResourcesCompat.getFont(this@StatusSavedFilesActivity, R.font.poppins_medium)
                tabBg.setTextColor(
                    resources.getColor(
                        if (selected) R.color.tab_layout_text_select else R.color.tab_layout_text_select_un
                    )
                )
                // Example: the all tab gets the selected color at 16sp, and the images and videos
                // tabs get the unselected color at 14sp.
                tabBg.textSize = if (selected) 16f else 14f
            }
        }

        // setOnTabSelectedListener replaces only a listener that was set the same way, so the
        // TabSelectionListener added above keeps receiving events.
        binding.tabLayout.setOnTabSelectedListener(TabStyleListener(this))
    }

    /**
     * Swaps the toolbar groups and the top background, hides the tabs, sets the mode on the
     * current fragment and its adapter, then refreshes the selection toolbar.
     */
    fun setMultiSelectMode(enable: Boolean) {
        multiSelectMode = enable
        binding.selectModeGroup.visibility = if (enable) View.VISIBLE else View.GONE
        binding.normalModeGroup.visibility = if (enable) View.GONE else View.VISIBLE
        binding.tabLayout.visibility = if (enable) View.GONE else View.VISIBLE

        binding.topBackground.setImageResource(if (enable) R.drawable.bg_saved_files_multi else R.drawable.bg_saved_files)
        val fragment = currentFragment()
        fragment.selectMode = enable
        val adapter = fragment.mAdapter
        // The adapter is changed only when its state really differs; leaving the mode clears every
        // selection through setAllSelected(false), while entering it only redraws the rows.
        if (enable != adapter.selectMode) {
            adapter.selectMode = enable
            if (!enable) {
                adapter.setAllSelected(false)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        updateSelectionUi()
        // Swiping is blocked while selecting, so the page whose adapter was switched stays on
        // screen.
        binding.viewPager.isUserInputEnabled = !enable
    }

    /**
     * Returns the images or videos fragment when currentTab matches tabImages or tabVideos, and
     * the all fragment otherwise; it throws if initView has not created the fragments yet.
     */
    fun currentFragment(): DownloadStatusFilesFragment {
        if (currentTab == tabImages) {
            return imagesFragment!!
        }
        return if (currentTab == tabVideos) {
            videosFragment!!
        } else allFragment!!
    }

    /**
     * Redraws the selection toolbar from the current adapter: the title shows the selected count
     * and the select-all icon shows whether every item is selected. The forward, share and delete
     * buttons get dark icons and become clickable only when at least one item is selected.
     */
    @SuppressLint("SetTextI18n")
    fun updateSelectionUi() {
        val fragment = currentFragment()
        val adapter = fragment.mAdapter
        val selectedCount = adapter.selectedIds.size
        binding.savedFilesTitle.text = selectedCount.toString() + " " + resources.getText(R.string.selected)
        val itemCount = currentFragment().mAdapter.itemCount
        // Example: 3 of 5 selected gives "3 selected", radio_off and active buttons; on an empty
        // page 0 equals 0, so allSelected is true while no action is enabled.
        if (selectedCount == itemCount) {
            allSelected = true
            binding.selectAllButton.setImageResource(R.drawable.button_check_on)
        } else {
            allSelected = false
            binding.selectAllButton.setImageResource(R.drawable.radio_off)
        }
        if (selectedCount > 0) {
            binding.waButton.setImageResource(R.drawable.forward_144px_black)
            binding.shareButton.setImageResource(R.drawable.share_144px_black)
            binding.deleteButton.setImageResource(R.drawable.icon_saved_files_delete_black)
        } else {
            binding.waButton.setImageResource(R.drawable.forward_54px)
            binding.shareButton.setImageResource(R.drawable.share_54px)
            binding.deleteButton.setImageResource(R.drawable.icon_saved_files_delete_white)
        }
        binding.waButton.isClickable = selectedCount > 0
        binding.shareButton.isClickable = selectedCount > 0
        binding.deleteButton.isClickable = selectedCount > 0
    }

    /**
     * In selection mode a back press only leaves that mode.
     */
    override fun onBackPressed() {
        if (multiSelectMode) {
            setMultiSelectMode(false)
            return
        }
        super.onBackPressed()
    }

    companion object {
        const val TAB_ALL = 0
    }
}
