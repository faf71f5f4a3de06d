/*
 * Glue for the recovered media lists. Top-level helpers map a message type to a MIME type for
 * sharing, send a file through a FileProvider URI, and delete a message together with its file and
 * its MediaBean rows. The listener classes turn taps, long presses and seek releases on
 * MediaListAdapter rows into calls on the adapter's actionListener, a host's view model or a
 * viewer activity. PlayerEventListener binds one player to one host (ChatDetailActivity or
 * MediaFragment) and keeps at most one polling job in that host's progressJob. Every popup entry
 * dismisses its popup before acting.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.adapter.MediaListAdapter
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity.ChatDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.ImageDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.VideoDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.media.MediaFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.litepal.LitePal
import java.io.File

/** The share type of a message type: 1 image, 2 video, 4 audio, 8 voice, 32 sticker, 64 GIF. */
fun mimeOf(msgType: Int): String = when (msgType) {
    1, 32 -> "image/*"
    2, 64 -> "video/*"
    4, 8 -> "audio/*"
    else -> "*/*"
}

/** Sends one file (a path or a content URI) to WhatsApp; without WhatsApp a toast says so. */
fun forwardToWhatsApp(activity: Activity, path: String, mimeType: String) {
    try {
        // A content URI is used as given. A file path is wrapped by the app's FileProvider under
        // packageName + ".provider", which throws IllegalArgumentException for a path outside its
        // configured roots.
        val uri = if (path.startsWith("content://")) Uri.parse(path)
        else FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(path))
        // setPackage restricts the send to com.whatsapp, and the read-grant flag lets that app
        // open the URI.
        activity.startActivity(Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setPackage("com.whatsapp"))
    } catch (e: Exception) {
        // Every exception ends here with the same toast, whether it is a missing WhatsApp
        // (ActivityNotFoundException) or a FileProvider failure.
        e.printStackTrace()
        Toast.makeText(activity, R.string.whats_app_has_not_been_installed, Toast.LENGTH_SHORT).show()
    }
}

/** Deletes recovered messages with their backed-up files. */
object MediaDeleter {
    /**
     * The message row and its file go; a media tab row made from a deleted MediaBean (id 0) takes
     * that MediaBean with it.
     */
    fun delete(msg: MsgBean) {
        // With an empty mediaPath, only the message row can be removed.
        if (msg.mediaPath.isNotEmpty()) {
            // The file goes first. File.delete returns false rather than throwing when the file is
            // already gone, so the database rows below are removed either way.
            File(msg.mediaPath).delete()
            // Every MediaBean whose absolutePath equals this path is removed, duplicates included.
            LitePal.where("absolutePath = ?", msg.mediaPath).find(MediaBean::class.java)
                .forEach { LitePal.delete(MediaBean::class.java, it.id) }
        }
        // For id 0, no message row is deleted; such a row disappears only through the MediaBean
        // removal above.
        if (msg.id != 0L) LitePal.delete(MsgBean::class.java, msg.id)
    }
}

/** One entry of a message's more popup: an icon and a text. */
class MenuItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        // The layout is inflated into this LinearLayout itself, so bind finds icon and text among
        // its own children.
        inflate(context, R.layout.item_pop, this)
    }

    /**
     * icon is a drawable resource id; both views are looked up again on each bind.
     */
    fun bind(icon: Int, text: String) {
        findViewById<ImageView>(R.id.icon).setImageResource(icon)
        findViewById<TextView>(R.id.text).text = text
    }
}

/**
 * Keeps the inline player's row (play icon and seek bar) in step with the player, every 500 ms
 * while it plays; the polling job is the host's progressJob.
 */
class PlayerEventListener private constructor(
    private val owner: LifecycleOwner,
    private val activity: ChatDetailActivity?,
    private val fragment: MediaFragment?
) : Player.Listener {
    /**
     * Each constructor fills exactly one of activity and fragment, and the host also serves as the
     * LifecycleOwner whose scope runs the polling job.
     */
    constructor(activity: ChatDetailActivity) : this(activity, activity, null)
    constructor(fragment: MediaFragment) : this(fragment, null, fragment)

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The previous job is cancelled first, so at most one poller runs per host; on a pause,
        // the row gets one last update and polling stops.
        activity?.progressJob?.cancel()
        fragment?.progressJob?.cancel()
        show(isPlaying)
        if (!isPlaying) return
        // lifecycleScope is cancelled when the host is destroyed, which also ends the loop even if
        // no pause event ever arrives.
        val job = owner.lifecycleScope.launch {
            while (true) {
                // Each pass redraws the row as playing; after 2.1 s of playback the loop has fired
                // four times (at 0.5, 1.0, 1.5 and 2.0 s).
                delay(500L)
                show(true)
            }
        }
        activity?.progressJob = job
        fragment?.progressJob = job
    }

    private fun show(isPlaying: Boolean) {
        activity?.apply {
            // Positions and durations are the player's content values in milliseconds; with no
            // player, nothing is updated.
            player?.let { adapter.updatePlayState(currentPosition, currentMediaPath, it.contentPosition, it.contentDuration, isPlaying) }
        }
        fragment?.apply {
            val player = player ?: return
            adapter?.apply {
                playingPath = currentAudioPath
                playPosition = player.contentPosition
                playing = isPlaying
                // Only the row at currentPlayingIndex is notified, with payload 0, so the other
                // rows are not rebound.
                notifyItemChanged(currentPlayingIndex, 0)
            }
        }
    }
}

/** The analytics listener the players are given; the player reports no statistics to it. */
class PlayerAnalyticsListener : AnalyticsListener

/** A tap on a media card: toggles it in select mode, else opens the item like a row tap. */
class MessageClickListener(private val adapter: MediaListAdapter, private val item: MsgBean, private val holder: BaseViewHolder) : View.OnClickListener {
    /**
     * item is captured when the row is bound, while holder.adapterPosition is read at tap time.
     */
    override fun onClick(v: View) {
        if (adapter.selectMode) {
            adapter.toggleSelect(item, holder)
            // The actionListener is told after the toggle, so it sees the new selection.
            adapter.actionListener?.onItemClick(holder.adapterPosition)
        } else {
            // Outside select mode, the tap goes to the adapter's own item click listener, so a
            // card tap behaves exactly like a row tap.
            adapter.getOnItemClickListener()?.onItemClick(adapter, v, holder.adapterPosition)
        }
    }
}

/** A long press on a row or card outside select mode selects it and starts select mode. */
class MessageLongClickListener(private val adapter: MediaListAdapter, private val item: MsgBean, private val holder: BaseViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the press unconsumed, so the view runs its normal click on
        // release and a long press in select mode acts as a tap.
        if (adapter.selectMode) return false
        adapter.toggleSelect(item, holder)
        adapter.actionListener?.onSelectionChanged()
        // True consumes the press, so no click follows when the finger lifts.
        return true
    }
}

/** The play button of a voice or audio row: stops the row that is playing, else plays this one. */
class AudioPlayClickListener(private val adapter: MediaListAdapter, private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        // A negative position means the holder is no longer bound to a row, so the tap is ignored.
        if (position < 0) return
        // Only a row that is playing right now counts as the stop case; a paused row or a
        // different row is sent down the play path instead.
        if (adapter.playing && adapter.playingPath == adapter.data[position].mediaPath) {
            adapter.actionListener?.onMoreClick(position)
        } else {
            adapter.actionListener?.onItemLongClick(position)
        }
    }
}

/** The more button of a doc, voice or audio row: stops playback and opens the row's menu. */
class AudioMoreClickListener(private val adapter: MediaListAdapter, private val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        // The stop runs before the menu opens. Both calls use the position read at tap time, which
        // may be -1 for an unbound holder, and the tapped button is passed as the view.
        adapter.actionListener?.onMoreClick(holder.adapterPosition)
        adapter.actionListener?.onViewClick(v, holder.adapterPosition)
    }
}

/** Seeking a voice or audio row's bar seeks the player to that percentage. */
class AudioSeekBarListener(private val adapter: MediaListAdapter) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Only the release seeks, using the bar's final progress; dragging moves the thumb without
        // touching the player.
        adapter.actionListener?.onPlayClick(seekBar.progress)
    }
}

/** Opens a recovered image, sticker, GIF or video in its viewer. */
class ItemClickListener(private val fragment: MediaFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps do nothing in the fragment's multi-select mode or for an unbound position.
        if (fragment.multiSelectMode || position < 0) return
        val item = fragment.adapter?.data?.get(position) ?: return
        // Any other message type, audio and documents among them, opens nothing.
        when (item.msgType) {
            1, 32, 64 -> ImageDetailActivity.launch(fragment.requireContext(), item)
            2 -> VideoDetailActivity.startRecovery(fragment.requireContext(), item)
        }
    }
}

/** A child view tap opens that row's menu. */
class AdapterEventListener(private val fragment: MediaFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tap is handled by the fragment's current adapter rather than the one passed in; with
        // no adapter, nothing happens.
        fragment.adapter?.actionListener?.onViewClick(view, position)
    }
}

/** Selects every item of the list, or clears the selection when all are selected already. */
class SelectAllClickListener private constructor(private val action: () -> Unit) : View.OnClickListener {
    /**
     * With allSelected false every item is selected, and with it true all are cleared. The
     * selection UI is refreshed afterwards in both hosts, even when the fragment has no adapter.
     */
    constructor(fragment: MediaFragment) : this({
        fragment.adapter?.selectAll(!fragment.allSelected)
        fragment.updateSelectionUi()
    })

    constructor(activity: StatusSavedFilesActivity) : this({
        activity.currentFragment().mAdapter.setAllSelected(!activity.allSelected)
        activity.updateSelectionUi()
    })

    override fun onClick(v: View?) = action()
}

/** The popup's share entry: shares the item at the position and closes the popup. */
class ShareClickListener private constructor(private val popup: PopupWindow, private val action: () -> Unit) : View.OnClickListener {
    /**
     * The message is read by position at tap time; fragment.adapter must be set then, or the !!
     * throws.
     */
    constructor(fragment: MediaFragment, position: Int, popup: PopupWindow) : this(popup, {
        val msg = fragment.adapter!!.data[position]
        ShareHelper.shareFiles(fragment.requireActivity(), listOf(msg), mimeOf(msg.msgType))
    })

    /**
     * Saved files go through a system chooser with the file's own mimeType, not through
     * ShareHelper and mimeOf.
     */
    constructor(popup: PopupWindow, fragment: SavedFilesFragment, position: Int) : this(popup, {
        val file = fragment.mAdapter.data[position]
        val activity = fragment.requireActivity()
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(file.filePath))
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType(file.mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
    })

    override fun onClick(v: View?) {
        // Because the dismiss comes first, the popup closes even if the action throws.
        popup.dismiss()
        action()
    }
}

/** The popup's forward entry: sends the item at the position to WhatsApp. */
class ForwardClickListener private constructor(private val activity: Activity, private val msg: MsgBean, private val popup: PopupWindow) : View.OnClickListener {
    /**
     * Both constructors look up the message when the listener is built, so the item at the
     * position when the popup opened is the one forwarded.
     */
    constructor(activity: ChatDetailActivity, position: Int, popup: PopupWindow) : this(activity, activity.adapter.data[position], popup)
    constructor(fragment: MediaFragment, position: Int, popup: PopupWindow) : this(fragment.requireActivity(), fragment.adapter!!.data[position], popup)

    override fun onClick(v: View?) {
        popup.dismiss()
        forwardToWhatsApp(activity, msg.mediaPath, mimeOf(msg.msgType))
    }
}

/** The popup's delete entry: deletes the item at the position. */
class DeleteClickListener private constructor(private val popup: PopupWindow, private val action: () -> Unit) : View.OnClickListener {
    constructor(popup: PopupWindow, activity: ChatDetailActivity, position: Int) : this(popup, {
        // The item is looked up only when the entry is tapped and is passed to the view model as a
        // one-item list.
        activity.viewModel.deleteSelect(listOf(activity.adapter.data[position]))
    })

    constructor(popup: PopupWindow, fragment: MediaFragment, position: Int) : this(popup, {
        fragment.mViewModel.deleteSelect(listOf(fragment.adapter!!.data[position]))
    })

    override fun onClick(v: View?) {
        popup.dismiss()
        action()
    }
}
