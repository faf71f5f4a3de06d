/*
 * Shows the saved files of one kind and reacts to taps on them. Photos and videos appear in a
 * three-column grid and everything else in a single column. onResume loads a banner for users who
 * are not VIP, then asks the view model to reload the files for fileType. initView wires the
 * adapter and observes the view model's files LiveData, so the list, the empty view and the host
 * activity's multi-select button follow each emitted list. inSelectMode changes what an item tap
 * does, disables the action popup and shifts the left inset of document rows.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.SavedFilesListAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseListFragment
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivitySavedFilesBinding
import com.dordabex.whatsapp.dualspace.whatscan.databinding.FragmentSavedFilesMediaBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileImageDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileVideoDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdManager2
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilePopupDeleteClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFilePopupForwardClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.JobUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MessageTask
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OpenClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PopupHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ShareClickListener
import java.io.File

// fileType: 1 = photos, 2 = videos, anything else = documents
class SavedFilesFragment(val fileType: Int = 1) : BaseListFragment<FragmentSavedFilesMediaBinding, SavedFilesFragmentVM>() {

    /**
     * Zero falls into the documents branch of every fileType check here, because only 1 and 2 are
     * handled specially.
     */
    companion object {
        const val TYPE_DOCS = 0
    }

    /**
     * Assigned in initView, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: SavedFilesListAdapter
    /**
     * While true, item taps only refresh the host's selection UI, the per-item popup is not shown,
     * and document rows get a negative left inset.
     */
    var inSelectMode = false

    override fun onResume() {
        super.onResume()

        AccountChecker.isVip()
        // The user counts as VIP if either the account check or the WhatsWebFragment flag says so,
        // and then no banner is requested.
        val isVip = AccountChecker.isVip() || WhatsWebFragment.vipStatus

        if (!isVip) {
            // With no attached activity, the banner is skipped, but the file reload below still
            // runs.
            activity?.let { act ->
                AdManager2.loadBanner(
                    act,
                    mBinding.adView,
                    1,
                    AdConfig.WAWEB_BANNER_ADAPTIVE_BID_ALL
                )

                if (!AccountChecker.isVip() && !WhatsWebFragment.vipStatus) {
                    mBinding.adView.setSmallAdViewUI(2)
                }
            }
        }
        // Reloads on every resume, so the list reflects records added or deleted while the
        // fragment was not visible.
        mViewModel.loadFilesByType(fileType)
    }

    override fun getViewModelClass() = SavedFilesFragmentVM::class.java

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSavedFilesMediaBinding {
        // Inflates without attaching to the container, which is what the fragment base expects
        // from a binding factory.
        return FragmentSavedFilesMediaBinding.inflate(layoutInflater)
    }

    /**
     * Opens a document in an external app, chosen by the record's MIME type.
     */
    fun openFile(fileData: FileData) {
        val pathType = fileData.mimeType
        // Package archives are not opened. The user gets a message naming the file's path instead.
        if ("application/vnd.android.package-archive" == pathType) {
            val message = getString(R.string.install_apk_tips, fileData.filePath)
            val messageTask = MessageTask(message, 0, null)
            JobUtils.launch(JobUtils.createScope(), null, null, messageTask, 3, null)
            return
        }

        val context = requireContext()
        val file = File(fileData.filePath)
        val path: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context, context.packageName + ".provider",
                file
            )
        } else {
            Uri.fromFile(file)
        }

        try {
            val intent = Intent()
            // The read-grant flag lets the receiving app read the content URI. NEW_TASK allows
            // starting the activity from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(path, pathType)
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val message = getString(R.string.third_apps_tips)
            val messageTask = MessageTask(message, 0, null)
            JobUtils.launch(JobUtils.createScope(), null, null, messageTask, 3, null)
        }
    }

    override fun initView() {
        mAdapter = SavedFilesListAdapter()
        mAdapter.actionListener = object : SavedFilesListAdapter.SavedFilesActionListener {
            override fun onItemClick(position: Int) {
                // Item taps read mAdapter.data[position] and cast it to FileData before passing it
                // on.
                if (inSelectMode) {
                    (activity as SavedFilesActivity).updateSelectionUi()
                } else {
                    // A photo (1) opens the image detail screen and a video (2) opens the video
                    // detail screen, each receiving the record under the "file_data" extra. Any
                    // other type is opened externally through openFile.
                    when (fileType) {
                        1 -> {
                            Analytics.logEventWithValue("enter_files_detail", "photo")
                            activity?.let { activity ->
                                val fileData = mAdapter.data[position] as FileData
                                val intent = Intent(activity, SaveFileImageDetailActivity::class.java)
                                intent.putExtra("file_data", fileData)
                                activity.startActivity(intent)
                            }
                        }
                        2 -> {
                            Analytics.logEventWithValue("enter_files_detail", "video")
                            activity?.let { activity ->
                                val fileData = mAdapter.data[position] as FileData
                                val intent = Intent(activity, SaveFileVideoDetailActivity::class.java)
                                intent.putExtra("file_data", fileData)
                                activity.startActivity(intent)
                            }
                        }
                        else -> {
                            Analytics.logEventWithValue("enter_files_detail", "docs")
                            Analytics.logEvent("open_docs")
                            openFile(mAdapter.data[position] as FileData)
                        }
                    }


                }
            }

            // The popup layout is inflated without a parent, which is what triggers the suppressed
            // InflateParams lint.
            @SuppressLint("InflateParams")
            override fun onViewClick(view: View, position: Int) {
                if (inSelectMode) return
                val layoutOpera = layoutInflater.inflate(R.layout.pop_saved_files, null, false)
                // The final true makes the popup focusable, so a tap outside it dismisses it.
                val mPopOpera = PopupWindow(layoutOpera, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                // Each action listener gets the fragment, the tapped position and the popup, so it
                // can act on that item and close the menu.
                layoutOpera.findViewById<LinearLayout>(R.id.pop_saved_files_open)!!.setOnClickListener(OpenClickListener(this@SavedFilesFragment, position, mPopOpera))
                layoutOpera.findViewById<LinearLayout>(R.id.pop_saved_files_forward)!!.setOnClickListener(SavedFilePopupForwardClickListener(this@SavedFilesFragment, position, mPopOpera))
                layoutOpera.findViewById<LinearLayout>(R.id.pop_saved_files_share)!!.setOnClickListener(ShareClickListener(mPopOpera, this@SavedFilesFragment, position))
                layoutOpera.findViewById<LinearLayout>(R.id.pop_saved_files_delete)!!.setOnClickListener(SavedFilePopupDeleteClickListener(this@SavedFilesFragment, position, mPopOpera))
                PopupHelper.showPopup(view, layoutOpera, mPopOpera, -18f)
            }
        }
        mBinding.recyclerView.adapter = mAdapter
        // Each grid cell gets 4dp on every side. Neighbouring cells are therefore 8dp apart, with
        // 4dp at the outer edges.
        if (fileType == 1 || fileType == 2) {
            mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val offset = AppUtils.dpToPx(4.0f)
                    outRect.set(offset, offset, offset, offset)
                }
            })
        } else {
            mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val vertical = AppUtils.dpToPx(7.0f)
                    // Document rows get 7dp above and below, which gives 14dp between rows.
                    // inSelectMode is read each time offsets are computed, so the left inset
                    // switches between 4dp and -5dp on the next layout pass.
                    outRect.set(if (inSelectMode) AppUtils.dpToPx(-5.0f) else AppUtils.dpToPx(4.0f), vertical, AppUtils.dpToPx(4.0f), vertical)
                }
            })
        }
        mViewModel.files.observe(this) {
            mAdapter.setList(it)
            // A null list or an empty list both show the empty view.
            if (it.isNullOrEmpty()) {
                mBinding.empty.visibility = View.VISIBLE
            } else {
                mBinding.empty.visibility = View.GONE
            }

            (activity as? SavedFilesActivity)?.apply {
                val visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                val binding = this.binding as ActivitySavedFilesBinding
                binding.multiSelectButton.visibility = visibility
            }

        }
    }


}
