/*
 * Shows one chat's messages in a list, plays a message's voice or video on long-press, and
 * switches into a multi-select delete mode. initView reads the UserBean from the intent, wires
 * ChatDetailAdapter callbacks, observes ChatDetailVM.messages and then asks the view model to
 * load. Each new list is pushed into the adapter and scrolled to the newest item or to a saved
 * position. A single lazily built ExoPlayer is shared by all messages; currentMediaPath and
 * currentPosition record which row it is playing, and savePlaybackState writes its progress back
 * to the adapter. ChatUpdateEvent reloads the list at once when resumed, or waits for onResume
 * otherwise.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.res.Resources
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes

import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.ChatDetailAdapter
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserBean
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityChatDetailBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ExitMediaEvent
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ForwardClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatUpdateEvent
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DeleteClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ShareMenuClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatDetailBackClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatDetailSelectAllClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MenuItemView
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PlayerEventListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VideoPlayer
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MoreMenuClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DeleteModeClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DeleteRecoveredClickListener
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class ChatDetailActivity : BaseActivity<ActivityChatDetailBinding, ChatDetailVM>(){

    override fun inflateBinding() = ActivityChatDetailBinding.inflate(layoutInflater)

    override fun initData() {
        // The activity is passed to each listener; setSelectMode later replaces the listener on
        // more and restores MoreMenuClickListener on exit.
        binding.back.setOnClickListener(ChatDetailBackClickListener(this@ChatDetailActivity))
        binding.more.setOnClickListener(MoreMenuClickListener(this@ChatDetailActivity))
        binding.selectAll.setOnClickListener(ChatDetailSelectAllClickListener(this@ChatDetailActivity))
    }

    lateinit var userBean: UserBean
    lateinit var adapter: ChatDetailAdapter

    /**
     * Built on the first long-press in setupPlayer and released in onDestroy; null until then, so
     * every use goes through ?.
     */
    var player: VideoPlayer? = null
    /**
     * Cancelled in savePlaybackState so progress work stops whenever playback is paused or saved.
     */
    var progressJob: Job? = null
    /**
     * Exposed as a plain field so Java code sees a field rather than getter and setter methods.
     */
    @JvmField
    var isSelectMode = false

    var currentMediaPath: String = ""
    /**
     * Adapter row of the loaded media; -1 means nothing has been loaded yet.
     */
    var currentPosition = -1

    override fun initView() {
        Analytics.logEvent("enter_chat_detail")
        try {
            // A missing extra or a wrong type throws here, and the activity finishes before any
            // adapter or observer is set up.
            userBean = intent.getSerializableExtra("userBean") as UserBean
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }
        binding.name.text = if (userBean.isGroup) {
            userBean.groupName
        } else {
            userBean.userName
        }
        adapter = ChatDetailAdapter().apply {
            listener = object : ChatDetailAdapter.MessageActionListener {
                override fun onMessageClick(position: Int) {
                    // Negative positions are ignored.
                    if (position < 0){
                        return
                    }
                    if (!isSelectMode){}
                    else{
                        updateSelectedCount()
                    }
                }

                override fun onViewClick(anchor: View, position: Int) {
                    if (isSelectMode) {
                        return
                    }

                    actionPopWindow(anchor, position)
                }

                override fun onMessageLongPress(position: Int) {
                    // Playback is disabled while selecting, so a long-press in select mode does
                    // nothing.
                    if (position < 0 || isSelectMode) {
                        return
                    }
                    val message = adapter.data[position] as MsgBean
                    //播放语音 视频
                    val messageId = message.id
                    val mediaPath = message.mediaPath
                    setupPlayer(messageId, mediaPath,position)
                }

                override fun onSelectionChanged() {
                    if (!isSelectMode) {
                        setSelectMode(true)
                    }
                }

                // progressPercent is mapped onto the player's duration, e.g. a 60000 ms clip at 25
                // gives seekTo(15000).
                override fun onVoicePlayClick(progressPercent: Int) {
                    player?.let{
                        val total = it.duration
                        it.seekTo(total * progressPercent / 100)
                    }

                }

                override fun onMoreClick(position: Int) {
                    if (position < 0){
                        return
                    }
                    if(!isSelectMode){

                        // Pauses and stores progress before the row's more action runs.
                        savePlaybackState()
                    }
                }

                override fun onDownloadClick(position: Int) {
                    if (position < 0){
                        return
                    }
                    if(isSelectMode){
                    }
                    else{
                        // The activity closes first, then ExitMediaEvent is posted for other
                        // subscribers.
                        finish()
                        EventBus.getDefault().post(ExitMediaEvent())
                        Analytics.logEvent("enter_media","chat_detail")
                    }
                }
            }
        }
        adapter.isGroup = userBean.isGroup
        binding.recyclerView.adapter = adapter
        // Registered before loadMessages below, so the first loaded list reaches this observer.
        viewModel.messages.observe(this){
            adapter.setList(it)
            // Selection is cleared on every reload so ids from the previous list are not kept; the
            // counter is refreshed if select mode is on.
            adapter.selectedIds.clear()
            if (isSelectMode) {
                updateSelectedCount()
            }
            var scrollPos = adapter.itemCount-1
            // An empty list stops here, before any child view is read.
            if (scrollPos <0 || adapter.itemCount == 0) return@observe
            // Scrolling happens only once per request: the flag is set by onEvent (and starts
            // true) and is cleared here.
            if (needScrollToLatest) {
                needScrollToLatest = false
                // A position saved by onEvent replaces the default last item and is consumed so
                // later loads fall back to the end.
                if (savedFirstVisiblePosition != -1) {
                    scrollPos = savedFirstVisiblePosition
                    savedFirstVisiblePosition = -1
                }
                val rv = binding.recyclerView
                // Visible range as layout positions of the first and last attached children.
                val first = rv.getChildLayoutPosition(rv.getChildAt(0))
                val last = rv.getChildLayoutPosition(rv.getChildAt(rv.childCount - 1))
                // Example: 10 items give scrollPos 9; with rows 3..8 visible, 9 > 8, so the list
                // smooth-scrolls to it.
                if (scrollPos < first   || scrollPos > last) {
                    rv.smoothScrollToPosition(scrollPos)
                } else {
                    // Inside the visible range the child index is scrollPos - first, and scrolling
                    // by its top puts that row at the top edge.
                    val child = rv.getChildAt(scrollPos - first)
                    val top = child.top
                    rv.smoothScrollBy(0, top)
                }
            }
        }

        viewModel.apply {
            // The user's unReadCount is set to 0 in the database before messages load.
            LitePal.update(UserBean::class.java, ContentValues().apply { put("unReadCount", 0) }, userBean.id)
            loadMessages(userBean)
        }
    }
    /** 保存进度与播放状态 */
    fun savePlaybackState() {
        // Pauses, stops the progress job, then stores the current row's content position and
        // duration with a not-playing flag.
        player?.pause()
        progressJob?.let{
            it.cancel()
        }
        player?.let {
            adapter.updatePlayState(currentPosition, currentMediaPath, it.contentPosition, it.contentDuration, false)
        }
    }
    private fun setupPlayer(messageId: Long, mediaPath: String,position: Int) {
        //视频 语音
        if (player == null) {
            // Playback starts as soon as media is prepared because playWhenReady is set once here.
            player = ExoPlayer.Builder(this@ChatDetailActivity).build().apply {
                setPlayWhenReady(true)
                setAudioAttributes(AudioAttributes.DEFAULT)
                addListener(PlayerEventListener(this@ChatDetailActivity))
            }
        }
        // Only a new path saves the old row's state and loads the new item; the same path keeps
        // its loaded media and resumes.
        if (!TextUtils.equals(mediaPath, currentMediaPath)) {
            savePlaybackState()
            val mediaItem = MediaItem.fromUri(mediaPath)
            player?.setMediaItem(mediaItem)
            player?.prepare()
            currentMediaPath = mediaPath
            currentPosition = position //更新当前播放位置
        }
        //重复播放
        if (player?.playbackState == 4) {
            player?.seekTo(0)
        }
        player?.play()
    }
    @SuppressLint("SetTextI18n")
    fun setSelectMode(select: Boolean) {
        isSelectMode = select
        // The adapter is refreshed only when its mode actually changes.
        if (select != adapter.selectMode) {
            adapter.selectMode = select
            if (select) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.selectAll(false)
            }
        }
        binding.groupSelectMode.visibility = if (select) View.VISIBLE else View.GONE
        if (select) {
            binding.back.setImageResource(R.drawable.icon_top_close)
            binding.name.text = resources.getString(R.string.delete_chat)
            binding.more.setImageResource(R.drawable.icon_saved_files_delete_black)
            // In select mode the more button triggers deletion of the selected messages.
            binding.more.setOnClickListener(DeleteModeClickListener(this))     //列表删除
            updateSelectedCount()
        } else {
            // 退出选择模式
            binding.back.setImageResource(R.drawable.icon_back)
            // The header title returns to the group or user name chosen in initView.
            binding.name.text = if (userBean.isGroup) {
                userBean.groupName
            } else {
                userBean.userName
            }
            binding.more.visibility = View.VISIBLE
            binding.more.setImageResource(R.drawable.icon_more_v)
            binding.more.setOnClickListener(MoreMenuClickListener(this))
        }
    }
    /**
     * 弹出消息的“更多”下拉窗口
     * @param anchor 触发弹窗的视图
     * @param position 消息在列表中的位置
     */
    private fun actionPopWindow(anchor: View, position: Int) {
        val popupView = layoutInflater.inflate(R.layout.media_item_more_pop, null, false)
        val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true)

        val shareItem = MenuItemView(this@ChatDetailActivity, null)
        shareItem.bind(R.drawable.share_144px_white, resources.getString(R.string.share))
        // Each menu item gets the row position and the popup, so its listener knows which row it
        // acts on.
        shareItem.setOnClickListener(ShareMenuClickListener(this, position, popupWindow))
        popupView.findViewById<LinearLayout>(R.id.ll_container).addView(shareItem)

        val forwardItem = MenuItemView(this@ChatDetailActivity, null)
        forwardItem.bind(R.drawable.forward_144px_white, resources.getString(R.string.forward))
        forwardItem.setOnClickListener(ForwardClickListener(this, position, popupWindow))
        popupView.findViewById<LinearLayout>(R.id.ll_container).addView(forwardItem)

        val deleteItem = MenuItemView(this@ChatDetailActivity, null)
        deleteItem.bind(R.drawable.icon_detail_delete, resources.getString(R.string.delete))
        deleteItem.setOnClickListener(DeleteClickListener(popupWindow, this@ChatDetailActivity, position))
        popupView.findViewById<LinearLayout>(R.id.ll_container).addView(deleteItem)

        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popWidth = popupView.measuredWidth
        val popHeight = popupView.measuredHeight
        val anchorHeight = anchor.measuredHeight
        // Despite its name this is the space below the anchor: display height minus the anchor's
        // window y and its height.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels - location[1] - anchorHeight

        val marginEnd = AppUtils.dpToPx(0f)
        val offsetY = 16f

        // Example: display 2000, anchor y 1500, height 100 leaves 400; a 300 px popup fits and
        // drops down 16 px below, otherwise it is shifted up by 100+300+16 = 416 px to sit above
        // the anchor.
        if (screenHeight > popHeight) {
            // The negative x offset with Gravity.END lines the popup's right edge up with the
            // anchor's end.
            popupWindow.showAsDropDown(anchor, -(marginEnd + popWidth), offsetY.toInt(), Gravity.END)
        } else {
            popupWindow.showAsDropDown(
                anchor,
                -(marginEnd + popWidth),
                -(anchorHeight + popHeight + offsetY.toInt()),
                Gravity.END
            )
        }
    }

    /**
     * 显示删除/回收模式下的下拉窗口（“删除”）
     * @param anchor 触发按钮
     */
    fun showRecoveryPopup(anchor: View) {
        val popupView = layoutInflater.inflate(R.layout.pop_recovery_deleted, null, false)
        val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT, true)

        // Only the delete row of this layout is used here; the pop_switch_wa row is hidden.
        popupView.findViewById<LinearLayout>(R.id.pop_switch_wa).visibility = View.GONE
        popupView.findViewById<LinearLayout>(R.id.pop_delete).setOnClickListener(
            DeleteRecoveredClickListener(this, popupWindow))

        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = popupView.measuredWidth
        val popupHeight = popupView.measuredHeight
        val anchorHeight = anchor.measuredHeight

        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val availableHeightBelow = screenHeight - location[1] - anchorHeight
        val extraMarginX = AppUtils.dpToPx(0f)
        // The negative offset pulls the dropdown 30 px up over the anchor; in the above-anchor
        // case it also reduces the upward shift by 30.
        val offsetY = -30f

        if (availableHeightBelow > popupHeight) {
            popupWindow.showAsDropDown(anchor, -(extraMarginX + popupWidth), offsetY.toInt(), Gravity.END)
        } else {
            popupWindow.showAsDropDown(
                anchor,
                -(extraMarginX + popupWidth),
                -(popupHeight + anchorHeight + offsetY.toInt()),
                Gravity.END
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSelectedCount() {
        val count = adapter.selectedIds.size
        // The label is the count followed by the selected string.
        binding.selectNum.text = "$count " + resources.getText(R.string.selected)
        binding.selectAll.setCompoundDrawablesWithIntrinsicBounds(
            if (count == adapter.data.size) {
                ResourcesCompat.getDrawable(resources, R.drawable.button_check_on, null)
            } else {
                ResourcesCompat.getDrawable(resources, R.drawable.button_check_off, null)
            },
            null,null,null
        )
        // The delete button is hidden while nothing is selected.
        binding.more.visibility = if (count == 0) View.GONE else View.VISIBLE
    }


    override fun onBackPressed() {
        // Back leaves select mode first and closes the screen only on a second press.
        if (isSelectMode) {
            setSelectMode(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Progress is saved while the player still exists, then the player is released.
        savePlaybackState()
        player?.release()
    }


    /**
     * First visible row captured by onEvent; -1 means none, so the observer scrolls to the last
     * item.
     */
    var savedFirstVisiblePosition = -1

    var needScrollToLatest = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg : ChatUpdateEvent){
        // While not resumed the reload is deferred: isInitialized records it and onResume replays
        // the event.
        if (!isResumed){
            isInitialized=true
            return
        }
        val lm = binding.recyclerView.layoutManager as LinearLayoutManager
        // The current top row is saved so the reload restores this spot instead of jumping to the
        // newest message.
        val first = lm.findFirstVisibleItemPosition()
        savedFirstVisiblePosition = first

        needScrollToLatest = true
        viewModel.loadMessages(userBean)
    }

    override fun onResume() {
        super.onResume()
        if (isInitialized){
            isInitialized = false
            // Runs the deferred reload once and clears the flag so later resumes do not reload
            // again.
            onEvent(ChatUpdateEvent())
        }
    }


    override fun onStop() {
        super.onStop()

        // Playback is paused and its progress stored whenever the screen stops being visible.
        savePlaybackState()
    }

    override fun getViewModelClass(): Class<ChatDetailVM> = ChatDetailVM::class.java
}
