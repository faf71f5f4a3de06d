/*
 * Shows a list of media items from the view model and lets the user play one through a lazily
 * built ExoPlayer, open a share, forward and delete popup for an item, and delete items in bulk in
 * a multi-select mode. setupList wires the permission banner, the adapter's listeners and the
 * LiveData observer, then asks for the first load. Each emission of mediaLiveData replaces the
 * adapter list, clears the selection and switches between the list and the empty layout. Playback
 * state (player, currentAudioPath, currentPlayingIndex) is handed to the adapter by releasePlayer
 * so the affected row can redraw. Multi-select state is split between multiSelectMode and the
 * adapter's selectMode, which setMultiSelect keeps in step and reports to the host activity.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.media

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.MediaListAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseFragment
import com.dordabex.whatsapp.dualspace.whatscan.databinding.FragmentMediaBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdapterEventListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatUpdateEvent
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DeleteClickListener
import org.greenrobot.eventbus.Subscribe
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ForwardClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ItemClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MenuItemView
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionBannerView
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PlayerEventListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PlayerAnalyticsListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SelectAllClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ShareClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoPlayer
import kotlinx.coroutines.Job

import org.greenrobot.eventbus.ThreadMode

/**
 * mBinding and mViewModel, used throughout, come from BaseFragment with these binding and view
 * model types.
 */
class MediaFragment : BaseFragment<FragmentMediaBinding, MediaFragmentVM>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Set in onAttach and used both to build the player and to reach RecoverDeletedActivity
     * callbacks.
     */
    var hostActivity: AppCompatActivity? = null
    var adapter: MediaListAdapter? = null
    var multiSelectMode = false
    var allSelected = false
    var player: VideoPlayer? = null

    /**
     * releasePlayer cancels this job when it is set.
     */
    var progressJob: Job? = null
    /**
     * Path last loaded into the player; playMedia reloads only when the requested path differs
     * from it.
     */
    var currentAudioPath: String = ""
    /**
     * Adapter row of the item last loaded; it starts at -1 and releasePlayer uses it to redraw
     * that row.
     */
    var currentPlayingIndex = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the host to be an AppCompatActivity, since the unchecked cast throws otherwise.
        hostActivity = this.getActivity() as AppCompatActivity
    }

    override fun getViewModelClass(): Class<MediaFragmentVM> {
        return MediaFragmentVM::class.java
    }

    override fun isOpenEventBus(): Boolean {
        // Opts into EventBus; receiveUpdateChatListEvent below relies on this.
        return true
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMediaBinding {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return FragmentMediaBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        setupList()
    }

    fun setupList() {
        // requireContext, resources and layoutInflater are used below, and they need the fragment
        // to be attached.
        if (!isAdded) {
            return
        }
        mBinding.permissionBanner.refresh()
        mBinding.permissionBanner.setAllowClickListener(object :
            PermissionBannerView.AllowClickListener {
            override fun onPermissionChecked(
                storage: Boolean,
                notification: Boolean
            ) {
                // Only a RecoverDeletedActivity host handles the permission request; any other
                // host ignores the click. The banner sends the missing permissions, the activity
                // takes the granted ones.
                if (hostActivity is RecoverDeletedActivity) {
                    (hostActivity as RecoverDeletedActivity).handlePermissionRequest(
                        "fragment_media", !storage, !notification
                    )
                }
            }
        })
        // A new adapter is built on each call; onResume only reloads once this field is non-null,
        // that is after setupList has run.
        adapter = MediaListAdapter().apply {
            setOnItemChildClickListener(AdapterEventListener(this@MediaFragment))
            setOnItemClickListener(ItemClickListener(this@MediaFragment))

            actionListener = object : MediaListAdapter.MediaActionListener {
                @SuppressLint("InflateParams")
                override fun onViewClick(view: View, position: Int) {
                    // No popup opens while items are being selected.
                    if (multiSelectMode) return

                    val popMenu = layoutInflater.inflate(
                        R.layout.media_item_more_pop, null, false
                    )
                    // Focusable is true, so a tap outside the popup or the back key dismisses it.
                    val popupWindow = PopupWindow(popMenu, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true)

                    //分享
                    val shareItem = MenuItemView(requireContext(), null)
                    shareItem.bind(R.drawable.share_144px_white, resources.getString(R.string.share))
                    // Each menu listener gets the popup window so it can dismiss it after acting
                    // on the given position.
                    shareItem.setOnClickListener(ShareClickListener(this@MediaFragment, position, popupWindow))
                    popMenu.findViewById<LinearLayout>(R.id.ll_container).addView(shareItem)

                    //转发
                    val forwardItem = MenuItemView(requireContext(), null)
                    forwardItem.bind(R.drawable.forward_144px_white, resources.getString(R.string.forward))
                    forwardItem.setOnClickListener(ForwardClickListener(this@MediaFragment, position, popupWindow))
                    popMenu.findViewById<LinearLayout>(R.id.ll_container).addView(forwardItem)

                    //删除
                    val deleteItem = MenuItemView(requireContext(), null)
                    deleteItem.bind(R.drawable.icon_detail_delete, resources.getString(R.string.delete))
                    deleteItem.setOnClickListener(DeleteClickListener(popupWindow, this@MediaFragment, position))
                    popMenu.findViewById<LinearLayout>(R.id.ll_container).addView(deleteItem)

                    val location = IntArray(2)
                    view.getLocationInWindow(location)

                    // The popup is not yet laid out, so it is measured with no constraints to
                    // learn its size before choosing where to show it.
                    popMenu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    val popMenuWidth = popMenu.measuredWidth
                    val popMenuHeight = popMenu.measuredHeight


                    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                    val anchorY = location.get(1)
                    val viewHeight = view.measuredHeight
                    // Space left between the bottom of the anchor row and the bottom of the
                    // screen, e.g. screen 2000, anchorY 1700, row 200 gives 100.
                    val gap = (screenHeight - anchorY - viewHeight)


                    // With that 100 px gap, a 300 px popup fails this test and is shown above the
                    // row instead; when it fits, it hangs 16 px below the row, shifted left by its
                    // own width.
                    if (gap > popMenuHeight) {
                        popupWindow.showAsDropDown(
                            view,
                            -(AppUtils.dpToPx(0f) + popMenuWidth),
                            16,
                            Gravity.END
                        )
                    } else {
                        // The y offset lifts the popup from below the row to above it: e.g. row
                        // 200 and popup 300 give -516, leaving a 16 px gap above the row.
                        popupWindow.showAsDropDown(
                            view,
                            -(AppUtils.dpToPx(0f) + popMenuWidth),
                            -(viewHeight + popMenuHeight + 16),
                            Gravity.END
                        )
                    }
                }


                override fun onItemClick(position: Int) {
                    // Negative positions are ignored; outside multi-select a click does nothing
                    // here.
                    if (position < 0) {
                        return
                    }
                    if (multiSelectMode) {
                        updateSelectionUi()
                    }
                }

                override fun onMoreClick(position: Int) {
                    if (multiSelectMode) return
                    // Opening the more action stops playback and stores the position in the
                    // adapter.
                    releasePlayer()
                }

                override fun onPlayClick(position: Int) {
                    if (multiSelectMode) return
                    // position is read as a percentage of the duration: e.g. 180000 ms and 25 seek
                    // to 45000 ms. With no player the safe call skips the argument, so the !! is
                    // never reached.
                    player?.seekTo(player!!.duration * position / 100)
                }

                override fun onSelectionChanged() {
                    if (!multiSelectMode) {
                        // The first selection change switches the fragment into multi-select mode.
                        setMultiSelect(true)
                    }
                }
                override fun onItemLongClick(position: Int) {
                    if (multiSelectMode) return
                    // A long press plays or resumes the pressed item.
                    val item = data[position]
                    playMedia(item.mediaPath, position)
                }
            }
        }
        mBinding.recyclerView.adapter = adapter


        // Observed with the fragment as lifecycle owner, so updates stop after it is destroyed.
        mViewModel.mediaLiveData.observe(this, Observer { items ->
            adapter?.setList(items)
            // Paths from the old list are dropped so they no longer count toward the selection.
            adapter?.selectedPaths?.clear()
            if (multiSelectMode) {
                updateSelectionUi()
            }
            if (items.isEmpty()) {
                mBinding.recyclerView.visibility = View.GONE
                mBinding.layoutEmpty.guideLayout.visibility = View.VISIBLE
            } else {
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.layoutEmpty.guideLayout.visibility = View.GONE
            }
            // An empty list leaves multi-select mode, which also hides the select bar.
            if (items.isEmpty() && multiSelectMode) {
                openMultiSelectMode(false)
            }
        })

        mBinding.selectAll.setOnClickListener(SelectAllClickListener(this))

        // Triggers the first load; the result arrives through the observer above.
        loadMediaList()
    }

    private fun playMedia(mediaPath: String, position: Int) {
        if (player == null) {
            // The player is created on first play; if hostActivity is null it stays null and every
            // later player call does nothing.
            player = hostActivity?.let { ExoPlayer.Builder(it).build() }
            player?.also { player ->
                player.playWhenReady = true
                player.audioAttributes = AudioAttributes.DEFAULT
                player.addListener(PlayerEventListener(this))
                player.addAnalyticsListener(PlayerAnalyticsListener())
            }
        }
        // Asking for the same path resumes the current item instead of reloading it.
        if (!TextUtils.equals(mediaPath, currentAudioPath)) {
            // Runs before currentPlayingIndex is updated, so the row being left keeps its stored
            // position and is redrawn.
            releasePlayer()
            player?.setMediaItem(MediaItem.fromUri(mediaPath))
            player?.prepare()
            currentAudioPath = mediaPath
            currentPlayingIndex = position
        }
        // 4: playback has ended, restart from the beginning
        if (player?.playbackState == 4) {
            player?.seekTo(0L)
        }
        // releasePlayer stopped the player, which then needs preparing again.
        if (player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
        }
        player?.play()
    }

    fun loadMediaList() {
        // The loaded list comes back through mediaLiveData, not as a return value.
        mViewModel.loadList(AppConfig.waType)
    }

    /**
     * Pauses, cancels the progress job, then stops the player and copies its path, position and
     * not-playing state into the adapter. The stop leaves the player idle, which is why playMedia
     * prepares it again.
     */
    fun releasePlayer() {
        player?.apply {
            pause()
        }
        progressJob?.also {
            it.cancel()
        }
        player?.also { player ->
            adapter?.also { adapter ->
                val position = player.contentPosition
                player.stop()
                adapter.playingPath = currentAudioPath
                adapter.playPosition = position
                adapter.playing = false
                // The payload 0 asks for a partial rebind of the row that was playing.
                adapter.notifyItemChanged(currentPlayingIndex, 0)
            }
        }
    }

    fun setMultiSelect(enabled: Boolean) {
        multiSelectMode = enabled

        mBinding.groupSelect.visibility = if (enabled) View.VISIBLE else View.GONE

        adapter?.let {
            // The adapter is only touched when the mode actually changes, so repeated calls cause
            // no full rebind.
            if (enabled != it.selectMode) {
                it.selectMode = enabled
                if (!enabled) {
                    it.selectAll(false)
                } else {
                    it.notifyDataSetChanged()

                }
            }
        }

        // Entering the mode stops playback and shows the current count; leaving it clears every
        // selection.
        if (enabled) {
            releasePlayer()
            updateSelectionUi()
        } else {
            adapter?.selectAll(false)
        }

        // Notify activity
        (hostActivity as RecoverDeletedActivity).setSelectMode(
            enabled, "fragment_media"
        )

    }

    @SuppressLint("SetTextI18n")
    fun updateSelectionUi() {
        // Compares the selected paths with the adapter's item count to set the label, the
        // select-all icon and allSelected.
        var count = adapter!!.selectedPaths.size
        val totalCount = adapter!!.itemCount

        if (count == totalCount) {
            count += 1
        }
        mBinding.selectNum.text ="$count ${resources.getText(R.string.selected)}"


        if (count >= totalCount - 1) {
            allSelected = true
            mBinding.selectAll.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.button_check_on, null
                ), null, null, null
            )
        } else {
            allSelected = false
            mBinding.selectAll.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.button_check_off, null
                ), null, null, null
            )
        }

        // Only a RecoverDeletedActivity host is asked to show or hide its delete button.
        if (hostActivity is RecoverDeletedActivity) {
            (hostActivity as RecoverDeletedActivity).setDeleteButtonVisible(count > 0)
        }
    }

    fun onBatchActionClick(view: View) {
        releasePlayer()
        val selectedAdapter = adapter!!
        // Passes only the items whose path is selected, e.g. data [a, b, c] with {b} selected
        // sends [b].
        mViewModel.deleteSelect(selectedAdapter.data.filter { selectedAdapter.selectedPaths.contains(it.mediaPath) })
        // Leaving multi-select after the delete clears the selection and hides the select bar.
        openMultiSelectMode(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        // Called after releasePlayer so the adapter row is updated before the player frees its
        // resources.
        player?.release()
    }


    override fun onResume() {
        super.onResume()
        // Reloads on each return to the screen, but not before setupList has created the adapter
        // and observer.
        if (adapter != null) {
            loadMediaList()
        }
        // Update permission banner
        val listeners = NotificationManagerCompat.getEnabledListenerPackages(AppWhatsWeb.getInstance())
        // The banner is refreshed only when this app is among the enabled notification listeners.
        if (listeners.contains(AppWhatsWeb.getInstance().packageName)) {
            mBinding.permissionBanner.refresh()
        }
    }


    override fun onStop() {
        super.onStop()
        // Stopping here keeps audio from playing while the fragment is not visible.
        releasePlayer()
    }

    override fun openMultiSelectMode(isOpened: Boolean) {
        super.openMultiSelectMode(isOpened)
        // Runs the base handling first, then syncs this fragment's select bar and adapter.
        setMultiSelect(isOpened)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveUpdateChatListEvent(event: ChatUpdateEvent) {
        // Events that arrive while not resumed are skipped; onResume reloads the list anyway.
        if (isResumed) {
            loadMediaList()
        }
    }
}
