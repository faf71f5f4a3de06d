/*
 * Shows the statuses of one app type as a three-column grid, but only once storage access is
 * present; otherwise it shows a prompt to allow storage access. initView checks access and calls
 * showListUI, which wires the adapter, grid and spacing, then observes the view model's statusList
 * and asks it to load. Taps either open a detail screen or update the host activity's selected
 * count; download taps and downloadSelected both end in downloadStatus. downloadStatus updates the
 * rows and reloads the list. The adapter is created in initView, so the public helpers must not be
 * called before it.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.statussaver

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.StatusSaverListAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseFragment
import com.dordabex.whatsapp.dualspace.whatscan.databinding.FragmentStatusSaverWhatsAppBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.ImageDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.VideoDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageAccess
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusDownloadClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.CoroutineUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFile
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFileUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PremiumDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageAllowClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * appType is passed unchanged to the view model's loadList and defaults to defaultFlag (0).
 */
class StatusSaverFragment(private val appType: Int = defaultFlag) :
    BaseFragment<FragmentStatusSaverWhatsAppBinding, StatusSaverFragmentVM>() {

    private lateinit var adapter: StatusSaverListAdapter
    var storageDenied = false

    /**
     * This mirrors the host activity's selection state. It is read by the tap listener to choose
     * between counting and opening a detail screen, and by the list observer to decide whether the
     * select button is visible.
     */
    private var selectionMode: Boolean = false

    //如果选中模式变化了， selection 的数据状态也需要刷新
    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
        // The adapter is only touched when its flag differs, so repeating the same value does
        // nothing. Leaving selection clears every selection through selectAll(false), while
        // entering it only redraws the rows.
        if (selectionMode != adapter.selectMode) {
            adapter.selectMode = selectionMode
            if (!selectionMode) {
                adapter.selectAll(false)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun getItemCount(): Int = adapter.itemCount

    fun getSelectedItems(): List<MediaFile> = adapter.getSelectedItems()

    /** Saves every selected status not saved yet, as its download icon would. */
    fun downloadSelected() {
        // Each unsaved item's name stays in downloadingKeys until downloadStatus removes it on the
        // main thread. Every item gets its own IO coroutine in lifecycleScope, so downloads run
        // side by side and are cancelled with the fragment's lifecycle.
        adapter.getSelectedItems().filter { !it.isDownloaded }.forEach { mediaFile ->
            adapter.downloadingKeys.add(mediaFile.name)
            lifecycleScope.launch(Dispatchers.IO) { downloadStatus(mediaFile) }
        }
    }


    /**
     * The result arrives asynchronously through the statusList observer registered in showListUI,
     * not as a return value.
     */
    fun loadStatuses() {
        mViewModel.loadList(appType)
    }

    override fun initView() {
        adapter = StatusSaverListAdapter()
        // storageDenied stays true until showListUI runs, so onResume does not load statuses while
        // access is missing. From Android 11 the statuses are read through the granted folder.
        if (!(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) StorageAccess.hasPathPermission() else StorageAccess.hasStoragePermission())) {
            storageDenied = true
            mBinding.storageAllowLayout.actionLayout.isVisible = true
            mBinding.emptyLayout.scrollView.isVisible = false
            mBinding.statusList.isVisible = false
            // Tapping the message hands this fragment to StorageAllowClickListener to request
            // access.
            mBinding.storageAllowLayout.messageText.setOnClickListener(StorageAllowClickListener(this));
            return
        }
        showListUI()
    }

    fun showListUI() {
        // Without this check, a call made after the fragment is detached would crash, because
        // requireContext and the observer below need an attached fragment.
        if (!isAdded) {
            return
        }
        storageDenied = false
        mBinding.storageAllowLayout.actionLayout.isVisible = false
        mBinding.emptyLayout.scrollView.isVisible = true
        mBinding.statusList.isVisible = true

        adapter.apply {
            listener = object : StatusSaverListAdapter.OnItemSelectListener {
                override fun onItemSelected(position: Int) {
                    // The premium check comes before both the selection branch and the detail
                    // branch, so a non-premium user gets the popup for any tap.
                    if (!AccountChecker.isPremium()) {
                        showPremiumPopup();
                        return
                    }
                    if (selectionMode) {
                        (activity as StatusSaverActivity).updateSelectedCount()
                    } else {
                        Analytics.logEvent("enter_status_detail")
                        // The position indexes the adapter's current data, which setList replaces
                        // on every reload.
                        val mediaFile = data[position]
                        // Videos open VideoDetailActivity and everything else opens
                        // ImageDetailActivity, both receiving the MediaFile under the "MEDIA_FILE"
                        // extra.
                        if (mediaFile.isVideo) {
                            val context = requireActivity()
                            val intent = Intent(context, VideoDetailActivity::class.java).apply {
                                putExtra("MEDIA_FILE", mediaFile)
                            }
                            context.startActivity(intent)
                        } else {
                            val context = requireActivity()
                            val intent = Intent(context, ImageDetailActivity::class.java).apply {
                                putExtra("MEDIA_FILE", mediaFile)
                            }
                            context.startActivity(intent)
                        }
                    }
                }
            }
            // Only the download background view reports child clicks, and they go to
            // StatusDownloadClickListener.
            addChildClickViewIds(R.id.iv_download_bg)
            setOnItemChildClickListener(StatusDownloadClickListener(this@StatusSaverFragment))
        }

        mBinding.statusList.adapter = adapter
        mBinding.statusList.layoutManager =
            GridLayoutManager(requireContext(), 3)

        // 添加 itemDecoration
        mBinding.statusList.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item gets 4dp on all four sides. Two neighbouring cells are therefore 8dp
                // apart, while the outer edges of the grid get only 4dp.
                val offset = CoroutineUtils.dpToPx(4f)
                outRect.set(offset, offset, offset, offset) // 设置每个项的上下左右间距
            }
        })
        mViewModel.statusList
            .observe(this) { list ->
                adapter.setList(list)
                // Any selection is dropped on every new list, including the reload that follows
                // each download.
                adapter.selectedKeys.clear()
                if (list.isNullOrEmpty()) {
                    mBinding.emptyLayout.scrollView.isVisible = true
                    mBinding.statusList.isVisible = false
                } else {
                    // The flag defaults to true, so the first non-empty list logs success_status
                    // once. commit then writes false synchronously, so later loads skip this step.
                    if (CoroutineUtils.getSpBoolean(
                            AppWhatsWeb.getInstance(),
                            "sp_first_load_status_list",
                            true
                        )
                    ) {
                        val editor = CoroutineUtils.getSpEditor(AppWhatsWeb.getInstance()).apply {
                            putBoolean("sp_first_load_status_list", false)
                        }
                        editor.commit()
                        Analytics.logEvent("success_status")
                    }
                    mBinding.emptyLayout.scrollView.isVisible = false
                    mBinding.statusList.isVisible = true
                }

                // In selection mode the select button is hidden; otherwise it is shown only when
                // the list has items.
                if (activity != null && activity is StatusSaverActivity){
                    (activity as StatusSaverActivity).binding.selectButton.isVisible = if(selectionMode) false else list.isNotEmpty()
                }
            }
        loadStatuses()
    }

    fun showPremiumPopup() {
        // The listener passed here only logs which plan was picked.
        PremiumDialog(requireActivity(), PremiumPopupListener()).show()
        Analytics.logEventWithValue("status_premium_popup", "show")
    }

    private class PremiumPopupListener : PremiumDialog.PermissionDialogListener {
        override fun onMonthlyPlanSelected() {
            Analytics.logEventWithValue("status_premium_popup", "month")
        }

        override fun onYearlyPlanSelected() {
            Analytics.logEventWithValue("status_premium_popup", "year")
        }
    }

    /**
     * This runs on an IO coroutine started by downloadSelected. The media type argument is 2 for
     * videos and 1 for everything else, and progress is ignored through NoOpProgressListener.
     */
    suspend fun downloadStatus(mediaFile: MediaFile) {
        val downloaded = MediaFileUtils.downloadMedia(
            requireContext(),
            mediaFile.path, mediaFile.name,
            if (mediaFile.isVideo) 2 else 1,
            NoOpProgressListener(), true
        )
        // The rows stay in their downloading state for 2000 ms after downloadMedia returns.
        delay(2000)
        withContext(Dispatchers.Main) {
            // UI work switches to Main because adapter data and notifications must be touched on
            // the main thread.
            adapter.downloadingKeys.remove(mediaFile.name)
            // Rows are matched by name, so every row sharing that name is redrawn, with payload 0
            // to request a partial update.
            adapter.data.forEachIndexed { index, item ->
                if (TextUtils.equals(item.name, mediaFile.name)) {
                    adapter.notifyItemChanged(index, 0)
                }
            }
            if (downloaded) {
                val msg = getString(R.string.successfully_downloaded)
                MainScope().launch {
                    Toast.makeText(AppWhatsWeb.getInstance(), msg, Toast.LENGTH_SHORT).show()
                }
            } else {
                val msg = getString(R.string.download_failed_please_retry)
                MainScope().launch {
                    Toast.makeText(AppWhatsWeb.getInstance(), msg, Toast.LENGTH_SHORT).show()
                }
            }
            // Reloading makes the view model emit fresh data, which also clears the selection in
            // the observer.
            loadStatuses()
        }

    }

    override fun getViewModelClass(): Class<StatusSaverFragmentVM> {
        return StatusSaverFragmentVM::class.java
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentStatusSaverWhatsAppBinding {
        // attachToParent is false because the fragment framework attaches the returned view
        // itself.
        return FragmentStatusSaverWhatsAppBinding.inflate(inflater, container, false)
    }


    override fun onResume() {
        super.onResume()

        // storageDenied is false only after showListUI has run, so resuming without access does
        // not load statuses.
        if (!storageDenied) {
            loadStatuses()
        }
    }

    companion object {
        const val defaultFlag = 0
    }

    /**
     * This listener discards progress updates, so downloads give no progress feedback and only the
     * toast reports the outcome.
     */
    private class NoOpProgressListener : MediaFileUtils.ProgressListener {
        override fun onProgress(progress: Int) {
        }
    }
}
