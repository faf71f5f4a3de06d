/*
 * Click, long-press and seek listeners for the chat detail screen and its message rows. The
 * screen-level listeners call into ChatDetailActivity to enter or leave select mode, select all,
 * delete and show the popup. The row-level listeners share a ChatDetailAdapter, read its select
 * mode, selection and playback state, and report through its optional listener. Every report is
 * skipped when that listener is null. Select mode starts from the popup's delete entry or from a
 * long press, and the more button in select mode ends it after deleting.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import android.widget.PopupWindow
import android.widget.SeekBar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordabex.whatsapp.dualspace.whatscan.adapter.ChatDetailAdapter
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity.ChatDetailActivity

/** The more button outside select mode: the popup that starts deleting. */
class MoreMenuClickListener(private val activity: ChatDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.showRecoveryPopup(v)
}

/** Selects every message, or clears the selection when all are selected already. */
class ChatDetailSelectAllClickListener(private val activity: ChatDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The argument is true while some rows are unselected. With 3 of 5 selected,
        // selectAll(true) selects all 5. With 5 of 5 selected, selectAll(false) clears them. The
        // count is refreshed afterwards.
        activity.adapter.selectAll(activity.adapter.selectedIds.size < activity.adapter.data.size)
        activity.updateSelectedCount()
    }
}

/** The more button in select mode: deletes the selected messages and leaves select mode. */
class DeleteModeClickListener(private val activity: ChatDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = activity.adapter
        // The list is built from adapter.data, so only rows still in the list are deleted, in list
        // order. Select mode is left after the list is handed over.
        activity.viewModel.deleteSelect(adapter.data.filter { adapter.selectedIds.contains(it.id) })
        activity.setSelectMode(false)
    }
}

/** The popup's delete entry: starts select mode. */
class DeleteRecoveredClickListener(private val activity: ChatDetailActivity, private val popup: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The popup is dismissed before select mode starts.
        popup.dismiss()
        activity.setSelectMode(true)
    }
}

/** A tap on a message row: in select mode it toggles the row first. */
class ChatDetailMessageClickListener(private val adapter: ChatDetailAdapter, private val item: MsgBean, private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.selectMode) adapter.toggleSelect(item, holder)
        // The listener hears about the tap in both modes, after any toggle, so it sees the new
        // selection.
        adapter.listener?.onMessageClick(holder.adapterPosition)
    }
}

/** A tap on a message card: toggles it in select mode; on a media message, goes to the media tab. */
class ChatDetailCardClickListener(private val adapter: ChatDetailAdapter, private val item: MsgBean, private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.selectMode) {
            adapter.toggleSelect(item, holder)
            adapter.listener?.onMessageClick(holder.adapterPosition)
        } else if (item.msgType != 0) {
            adapter.listener?.onDownloadClick(holder.adapterPosition)
        }
    }
}

/** A long press on a row or card outside select mode selects it and starts select mode. */
class ChatDetailLongClickListener(private val adapter: ChatDetailAdapter, private val item: MsgBean, private val holder: BaseViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the press unconsumed, so in select mode the row's click listener
        // still runs on release.
        if (adapter.selectMode) return false
        adapter.toggleSelect(item, holder)
        adapter.listener?.onSelectionChanged()
        return true
    }
}

/** The play button of a voice or audio row: pauses the row that is playing, else plays this one. */
class ChatDetailAudioPlayClickListener(private val adapter: ChatDetailAdapter, private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        // A row being removed or not yet bound has position -1. Returning here keeps
        // data[position] from throwing.
        if (position < 0) return
        // When this row's mediaPath is the one playing, onMoreClick is called. Any other row, or
        // no playback at all, goes to onMessageLongPress.
        if (adapter.isPlaying && adapter.playingPath == adapter.data[position].mediaPath) {
            adapter.listener?.onMoreClick(position)
        } else {
            adapter.listener?.onMessageLongPress(position)
        }
    }
}

/** The more button of a doc, voice or audio row: pauses playback and opens the row's menu. */
class ChatDetailAudioMoreClickListener(private val adapter: ChatDetailAdapter, private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        // onMoreClick is called first, then onViewClick with the tapped view.
        adapter.listener?.onMoreClick(holder.adapterPosition)
        adapter.listener?.onViewClick(v, holder.adapterPosition)
    }
}

/** Seeking an audio row's bar seeks the player to that percentage. */
class VoiceSeekListener(private val adapter: ChatDetailAdapter) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Only the bar's final position on release is sent. Moves during the drag are ignored.
        adapter.listener?.onVoicePlayClick(seekBar.progress)
    }
}
