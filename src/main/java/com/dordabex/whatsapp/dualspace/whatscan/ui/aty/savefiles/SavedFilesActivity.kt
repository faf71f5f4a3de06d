/*
 * Shows saved files in three swipeable tabs, each a SavedFilesFragment, with a multi-select mode
 * for forwarding, sharing or deleting chosen files. initView builds the fragments, titles and tab
 * views, and initData hooks the buttons and a page callback to listener classes that are handed
 * this activity. currentTab picks the active fragment, and the selection methods act only on that
 * fragment's adapter. Back leaves multi-select mode first; otherwise it may show an interstitial
 * ad before finishing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.SavedFilesTabAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivitySavedFilesBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.InterstitialCloseCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdManager2
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilesBackClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilesCloseClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilesDeleteClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilesForwardClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilesMultiSelectClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilesPageTabListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilesSelectAllClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilesShareClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilesTabSelectedListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.TabTextFormatter

import java.io.File

open class SavedFilesActivity : BaseActivity<ActivitySavedFilesBinding, SavedFilesVM>() {


    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * These are created in initView. Reading them earlier, for example through currentFragment,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var imagesFragment: SavedFilesFragment
    lateinit var videosFragment: SavedFilesFragment
    lateinit var docsFragment: SavedFilesFragment

    /**
     * Index that currentFragment maps to a fragment: 0 images, 1 videos, 2 docs, and anything else
     * falls back to images.
     */
    var currentTab = 0

    var currentPage = 0
    /**
     * Tracks whether the selection UI is showing; onBackPressed checks it so that back leaves
     * select mode instead of closing the screen.
     */
    private var multiSelectMode = false
    var allSelected = false
    /**
     * Filled in the same order as tabFragments, so tabTitles[i] names tabFragments[i] when the tab
     * views are built.
     */
    val tabTitles = mutableListOf<String>()
    var tabFragments: MutableList<Fragment> = mutableListOf()

    override fun inflateBinding(): ActivitySavedFilesBinding {
        return ActivitySavedFilesBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<SavedFilesVM> {
        return SavedFilesVM::class.java
    }

    override fun initData() {
        binding.backButton.setOnClickListener(SavedFilesBackClickListener(this))
        binding.multiSelectButton.setOnClickListener(SavedFilesMultiSelectClickListener(this))
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (currentPage == position) return
                currentPage = position
            }
        })



        binding.closeButton.setOnClickListener(SavedFilesCloseClickListener(this))
        binding.selectAllButton.setOnClickListener(SavedFilesSelectAllClickListener(this))
        binding.waButton.setOnClickListener(SavedFilesForwardClickListener(this))
        binding.shareButton.setOnClickListener(SavedFilesShareClickListener(this))
        binding.deleteButton.setOnClickListener(SavedFilesDeleteClickListener(this))

    }


    override fun initView() {

        Analytics.logEvent("enter_saved_files")

        // Each fragment gets its own integer constructor argument, and the three are added in the
        // order that currentFragment's indices expect.
        imagesFragment = SavedFilesFragment(1)
        videosFragment = SavedFilesFragment(2)
        docsFragment = SavedFilesFragment(4)

        tabFragments.add(imagesFragment)
        tabFragments.add(videosFragment)
        tabFragments.add(docsFragment)
        tabTitles.add(resources.getString(R.string.images))
        tabTitles.add(resources.getString(R.string.videos))
        tabTitles.add(resources.getString(R.string.docs))


        binding.viewPager.adapter = SavedFilesTabAdapter(this, tabFragments)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTextFormatter(this)).attach()
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // recreate the fragments or their adapters.
        binding.viewPager.offscreenPageLimit = tabFragments.size

        binding.tabLayout.addOnTabSelectedListener(SavedFilesTabSelectedListener(this))



        // This loop must follow attach, because getTabAt returns tabs only after the mediator has
        // created them; tab 0 starts styled as selected at 16sp, and the others get 14sp and the
        // unselected color.
        tabFragments.indices.forEach { position ->
            val isSelected = position == 0

            val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(position)
            tab?.setCustomView(R.layout.item_tablayout_tab)
            val tabView = tab?.customView

            val tabTextUnSelect = tabView?.findViewById<TextView>(R.id.tv_tab_text_un_select)
            tabTextUnSelect?.text = tabTitles[position]
            tabTextUnSelect?.typeface = ResourcesCompat.getFont(this, R.font.poppins_medium)
            tabTextUnSelect?.setTextColor(resources.getColor(if (isSelected) R.color.tab_layout_text_select else R.color.tab_layout_text_select_un))
            tabTextUnSelect?.textSize = if (isSelected) 16f else 14f
        }


        // setOnTabSelectedListener replaces only a listener set through this same method, so
        // SavedFilesTabSelectedListener added above and the mediator's own listener stay
        // registered too.
        binding.tabLayout.setOnTabSelectedListener(SavedFilesPageTabListener(this))


    }


    /**
     * Switches the header, tab bar and current fragment between normal and selection states, then
     * refreshes the selection UI; only the current fragment's adapter changes, so other tabs keep
     * their own mode.
     */
    fun setMultiSelectMode(selectMode: Boolean) {
        multiSelectMode = selectMode
        binding.selectModeGroup.visibility = if (selectMode) View.VISIBLE else View.GONE
        binding.normalModeGroup.visibility = if (selectMode) View.GONE else View.VISIBLE

        binding.topBackground.setImageResource(if (selectMode) R.drawable.bg_saved_files_multi else R.drawable.bg_saved_files)
        binding.tabLayout.visibility = if (selectMode) View.GONE else View.VISIBLE
        val currentFragment = this.currentFragment()
        currentFragment.inSelectMode = selectMode
        val fragmentAdapter = currentFragment.mAdapter
        // Acts only on a real change: entering redraws every row, leaving calls selectAll(false)
        // to clear picks, and a repeated call leaves the adapter alone.
        if (selectMode != fragmentAdapter.selectMode) {
            fragmentAdapter.selectMode = selectMode
            if (selectMode) {
                fragmentAdapter.notifyDataSetChanged()
            } else {
                fragmentAdapter.selectAll(false)
            }
        }
        updateSelectionUi()


        // Swiping is blocked while selecting, so the page cannot change under an active selection.
        binding.viewPager.isUserInputEnabled = !selectMode
    }

    fun currentFragment(): SavedFilesFragment {
        return when (currentTab) {
            0 -> imagesFragment
            1 -> videosFragment
            2 -> docsFragment
            else -> imagesFragment
        }
    }

    /**
     * Turns the current fragment's selected items into shareable URIs and skips paths whose files
     * no longer exist; for example, three selected items with one deleted file give two URIs.
     */
    fun getSelectedUris(): ArrayList<Uri> {
        val selectedPaths = ArrayList<String>()
        val selectedUris = ArrayList<Uri>()
        val fragment = currentFragment()
        val adapter = fragment.mAdapter
        selectedPaths.addAll(adapter.getSelectedItems().map { item -> item.filePath })
        selectedPaths.forEach { path ->
            val file = File(path)
            if (!file.exists()) return@forEach
            // From API 24 FileProvider builds a content URI under the authority packageName plus
            // .provider, which must match a declared provider whose paths cover the file or
            // getUriForFile throws IllegalArgumentException; older versions use a file URI.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val authority = packageName + ".provider"
                FileProvider.getUriForFile(this, authority, file)
            } else {
                Uri.fromFile(file)
            }
            selectedUris.add(uri)
        }
        return selectedUris
    }

    /**
     * Shows the selected count in the title, refreshes allSelected and the select-all icon, and
     * dims and disables forward, share and delete when nothing is selected.
     */
    @SuppressLint("SetTextI18n")
    fun updateSelectionUi() {
        val fragment = currentFragment()
        val adapter = fragment.mAdapter
        val selectedCount = adapter.selectedIds.size
        binding.savedFilesTitle.text =
            selectedCount.toString() + " " + resources.getText(R.string.selected)
        // With an empty list both counts are zero, so allSelected becomes true and the select-all
        // icon shows as checked; 5 of 5 also gives true, and 4 of 5 gives false.
        allSelected = selectedCount == adapter.itemCount
        if (allSelected) {
            binding.selectAllButton.setImageResource(R.drawable.ic_save_file_select)
        } else {
            binding.selectAllButton.setImageResource(R.drawable.ic_save_file_select_un)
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

        // Clickability follows the same count check as the icons, so at zero the three buttons
        // ignore taps.
        binding.waButton.isClickable = selectedCount > 0
        binding.shareButton.isClickable = selectedCount > 0
        binding.deleteButton.isClickable = selectedCount > 0
    }


    /**
     * Non-VIP users see an interstitial and the screen finishes only when onAdClosed fires, while
     * VIP users finish at once; super.onBackPressed is never called.
     */
    override fun onBackPressed() {
        if (multiSelectMode) setMultiSelectMode(false)
        else {
            if(!AccountChecker.isVip() && !WhatsWebFragment.vipStatus){
                AdManager2.showInterstitial(this, AdConfig.WAWEB_INTER_BID_ALL, object : InterstitialCloseCallback {
                    override fun onAdClosed() {
                        finish()
                    }
                })
            }else{
                finish()
            }

        }
    }


}
