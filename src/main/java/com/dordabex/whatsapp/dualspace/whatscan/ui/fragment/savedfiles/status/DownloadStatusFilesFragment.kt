/*
 * Shows saved status media records in a three-column grid and opens a detail screen when one is
 * tapped. Each onResume asks the view model to reload the list for fileType. The LiveData observer
 * then pushes the result into the adapter, toggles the empty view, and shows the host activity's
 * multi-select button only when there are items. While selectMode is set, taps go to the host
 * activity's selection UI; otherwise the tapped item's fileType picks the video or image detail
 * screen.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.status

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordabex.whatsapp.dualspace.whatscan.adapter.DownloadStatusListAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseListFragment
import com.dordabex.whatsapp.dualspace.whatscan.databinding.FragmentStatusSavedFilesMediaBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.ImageDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.VideoDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DisplayUtils

/**
 * fileType is passed straight to loadList: -1, the default, loads both image and video records,
 * and any other value loads only that type.
 */
class DownloadStatusFilesFragment(val fileType: Int = -1)  :
    BaseListFragment<FragmentStatusSavedFilesMediaBinding, DownloadStatusFilesFragmentVM>(){

    companion object{
        const val DEFAULT_TYPE = 0
    }

    /**
     * While true, item taps refresh the host activity's selection UI instead of opening a detail
     * screen.
     */
    var selectMode = false
    lateinit var mAdapter: DownloadStatusListAdapter
    override fun initView() {
        mAdapter = DownloadStatusListAdapter()
        mAdapter.listener = object : DownloadStatusListAdapter.DownloadItemListener{
            override fun onItemClick(index: Int) {
                if (selectMode) {
                    (activity as StatusSavedFilesActivity).updateSelectionUi()
                } else {
                    // fileType 2 opens the video detail screen and 1 opens the image detail
                    // screen; any other value does nothing on tap.
                    when (mAdapter.data[index].fileType) {
                        2 -> {
                            // activity?.let skips the launch if the fragment is no longer
                            // attached.
                            activity?.let { au ->
                                val media = mAdapter.data[index]
                                // Both detail screens receive the same two extras: the tapped
                                // MediaBean and page_source set to "download".
                                val intent = Intent(au, VideoDetailActivity::class.java)
                                    .apply {
                                        putExtra("MEDIA_BEAN",media)
                                        putExtra("page_source","download")
                                    }
                                au.startActivity(intent)
                            }
                        }

                        1 -> {
                            activity?.let { au ->
                                val media = mAdapter.data[index]
                                val intent = Intent(au, ImageDetailActivity::class.java)
                                    .apply {
                                        putExtra("MEDIA_BEAN",media)
                                        putExtra("page_source","download")
                                    }
                                au.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
        mBinding.recyclerView.adapter = mAdapter
        // 设置 RecyclerView 为 GridLayoutManager，3 列
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // 设置间距
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // This adds 4dp on every side of every cell, so neighbouring cells end up 8dp
                // apart while the grid's outer edge gets 4dp.
                val spacing = DisplayUtils.dp2px(4.0f)
                outRect.set(spacing, spacing, spacing, spacing) // 设置间距
            }
        })

        // The observer runs on the main thread for each list the view model posts, including after
        // every reload triggered by onResume.
        mViewModel.mediaLiveData.observe(this) { de ->
            mAdapter.setList(de)
            // isNullOrEmpty treats a null value the same as an empty list.
            if (de.isNullOrEmpty()) {
                mBinding.empty.visibility = View.VISIBLE
            } else {
                mBinding.empty.visibility = View.GONE
            }
            (activity as? StatusSavedFilesActivity)?.let { au->
                au.binding.multiSelectButton.visibility =
                    if (!de.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getViewModelClass(): Class<DownloadStatusFilesFragmentVM> =
        DownloadStatusFilesFragmentVM::class.java

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentStatusSavedFilesMediaBinding {
        return FragmentStatusSavedFilesMediaBinding.inflate(layoutInflater)
    }

    /**
     * Reloading on every resume refreshes the grid after returning from a detail screen and drops
     * entries whose files have since disappeared from disk.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadList(fileType)
    }
}
