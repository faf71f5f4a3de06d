/*
 * Binds MsgBean chat messages into a multi-type list, picking a layout from the item's type code.
 * A full bind in convert(holder, item) first sets the parts every row shares in bindCommonViews:
 * time separator, select checkbox, avatar or sender name, deleted tip and click handlers. It then
 * fills the type-specific content. A partial bind with a non-empty payload refreshes only the
 * checkbox in select mode, or the play icon and seek bar of audio and voice rows. Two groups of
 * mutable fields are shared by all rows: selectMode and selectedIds for multi-select, and
 * playingPath, progress, duration and isPlaying for playback. selectAll, toggleSelect and
 * updatePlayState write that state and then ask for rows to be rebound.
 */
package com.dordabex.whatsapp.dualspace.whatscan.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatDetailAudioMoreClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatDetailAudioPlayClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatDetailCardClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFileUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatDetailMessageClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatDetailLongClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.TimeFormatter
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.VoiceSeekListener

import kotlin.math.max

class ChatDetailAdapter : BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder>(null) {
    /**
     * When true, rows show the sender name and hide the avatar; when false, they show a
     * Glide-loaded avatar and hide the name.
     */
    var isGroup = false
    /**
     * Only the row whose mediaPath equals playingPath shows the stop icon, and only while
     * isPlaying is true; progress and duration feed that row's seek bar percentage.
     */
    var playingPath = ""
    var progress = 0L
    var duration = 0L
    var isPlaying = false

    var selectMode = false
    /**
     * Holds MsgBean ids; toggleSelect and selectAll never add an id that is already present.
     */
    var selectedIds = mutableListOf<Long>()

    /**
     * Callbacks identify the row by adapter position; a receiver is attached through the nullable
     * listener field.
     */
    interface MessageActionListener {
        fun onMessageClick(position: Int)

        fun onViewClick(view: View, position: Int)

        fun onDownloadClick(position: Int)

        fun onSelectionChanged()

        fun onVoicePlayClick(position: Int)

        fun onMoreClick(position: Int)

        fun onMessageLongPress(position: Int)
    }

    var listener: MessageActionListener? = null

    /**
     * The type codes registered here are the values that holder.itemViewType takes in both convert
     * overloads.
     */
    init {
        // item types: 0 text, 1 image, 2 video, 4 audio, 8 voice, 16 document, 32 sticker, 64 gif
        addItemType(0, R.layout.item_msg_txt)
        addItemType(1, R.layout.item_msg_image)
        addItemType(32, R.layout.item_msg_sticker)
        addItemType(64, R.layout.item_msg_gif)
        addItemType(2, R.layout.item_msg_video)
        addItemType(16, R.layout.item_msg_doc)
        addItemType(8, R.layout.item_msg_voice)
        addItemType(4, R.layout.item_msg_audio)
    }

    /**
     * Every branch calls bindCommonViews first. A null or empty mediaPath counts as a failed load,
     * which switches the row to its layout_un_bind placeholder.
     */
    override fun convert(holder: BaseViewHolder, item: MsgBean) {
        when (holder.itemViewType) {
            1 -> {
                bindCommonViews(holder, item)
                val isLoadFail = TextUtils.isEmpty(item.mediaPath)
                bindImage(holder, isLoadFail, item)
            }

            32 -> {
                bindCommonViews(holder, item)
                val isLoadFail = TextUtils.isEmpty(item.mediaPath)
                bindImage(holder, isLoadFail, item)
            }

            64 -> {
                bindCommonViews(holder, item)
                val isLoadFail = TextUtils.isEmpty(item.mediaPath)
                bindImage(holder, isLoadFail, item)
                // For gif and video rows the mask_text overlay is hidden when there is no media
                // file.
                holder.setGone(R.id.mask_text, isLoadFail)
            }

            2 -> {
                bindCommonViews(holder, item)
                val isLoadFail = TextUtils.isEmpty(item.mediaPath)
                bindImage(holder, isLoadFail, item)
                holder.setGone(R.id.mask_text, isLoadFail)
            }

            4 -> {
                bindCommonViews(holder, item)
                val isLoadFail = TextUtils.isEmpty(item.mediaPath)
                // Exactly one of the two layouts is shown, so a recycled row never keeps both
                // visible.
                if (isLoadFail) {
                    holder.setGone(R.id.layout_un_bind, false)
                    holder.setGone(R.id.layout_bind, true)
                } else {
                    holder.setGone(R.id.layout_un_bind, true)
                    holder.setGone(R.id.layout_bind, false)
                    val info = item.content
                    // duration text is the first part in parentheses
                    val contentText = Regex("\\(([^)]+)\\)").find(info)?.groupValues?.get(1)
                    // Example: content "Audio (01:23)" yields "01:23". With no parentheses the
                    // text falls back to "00:00" and is kept INVISIBLE, so it still takes up its
                    // space in the layout.
                    if (TextUtils.isEmpty(contentText)) {
                        holder.getView<TextView>(R.id.seek_bar_duration).text = "00:00"
                        holder.getView<TextView>(R.id.seek_bar_duration).visibility =
                            View.INVISIBLE
                    } else {
                        holder.getView<TextView>(R.id.seek_bar_duration).text = contentText
                        holder.getView<TextView>(R.id.seek_bar_duration).visibility =
                            View.VISIBLE
                    }

                    // The play, seek and more handlers are wired only in this branch, where
                    // layout_bind and its controls are visible.
                    holder.getView<ImageView>(R.id.iv_play_audio).setOnClickListener(
                        ChatDetailAudioPlayClickListener(
                            this,
                            holder
                        )
                    )
                    // Only audio rows get a seek listener; the voice branch below wires play and
                    // more buttons but no seek listener.
                    holder.getView<SeekBar>(R.id.seek_bar_audio)
                        .setOnSeekBarChangeListener(VoiceSeekListener(this))
                    holder.getView<ImageView>(R.id.iv_audio_more).setOnClickListener(
                        ChatDetailAudioMoreClickListener(this, holder)
                    )
                }
            }

            // Voice rows use the same logic as audio rows, but with iv_play_voice and
            // iv_voice_more; the partial bind updates seek_bar_voice for them.
            8 -> {
                bindCommonViews(holder, item)
                val isLoadFail = TextUtils.isEmpty(item.mediaPath)
                if (isLoadFail) {
                    holder.setGone(R.id.layout_un_bind, false)
                    holder.setGone(R.id.layout_bind, true)
                } else {
                    holder.setGone(R.id.layout_un_bind, true)
                    holder.setGone(R.id.layout_bind, false)
                    val info = item.content
                    // duration text is the first part in parentheses
                    val contentText = Regex("\\(([^)]+)\\)").find(info)?.groupValues?.get(1)
                    if (TextUtils.isEmpty(contentText)) {
                        holder.getView<TextView>(R.id.seek_bar_duration).text = "00:00"
                        holder.getView<TextView>(R.id.seek_bar_duration).visibility =
                            View.INVISIBLE
                    } else {
                        holder.getView<TextView>(R.id.seek_bar_duration).text = contentText
                        holder.getView<TextView>(R.id.seek_bar_duration).visibility =
                            View.VISIBLE
                    }
                    holder.getView<ImageView>(R.id.iv_play_voice).setOnClickListener(
                        ChatDetailAudioPlayClickListener(
                            this,
                            holder
                        )
                    )
                    holder.getView<ImageView>(R.id.iv_voice_more).setOnClickListener(
                        ChatDetailAudioMoreClickListener(
                            this,
                            holder
                        )
                    )
                }
            }

            16 -> {
                bindCommonViews(holder, item)
                val noMedia = TextUtils.isEmpty(item.mediaPath)
                if (noMedia) {
                    holder.setGone(R.id.layout_un_bind, false)
                    holder.setGone(R.id.layout_bind, true)
                } else {
                    holder.setGone(R.id.layout_un_bind, true)
                    holder.setGone(R.id.layout_bind, false)
                    // The document name is taken from the file path rather than from content, and
                    // the more button reuses the audio more-click handler.
                    holder.setText(R.id.tv_doc_name, MediaFileUtils.getNameFromPath(item.mediaPath))
                    holder.getView<ImageView>(R.id.iv_doc_more).setOnClickListener(
                        ChatDetailAudioMoreClickListener(
                            this,
                            holder
                        )
                    )
                }
            }

            0 -> {
                bindCommonViews(holder, item)
                // Both branches set tint, text color and alpha, because a recycled view keeps
                // whatever the previous row set. Withdrawn text gets a distinct tint at full
                // opacity, and normal text is white-backed black at 0.9 alpha.
                if (item.isWithDraw) {
                    holder.getView<TextView>(R.id.tv_msg_content).backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#FFFFC6C6"))
                    holder.getView<TextView>(R.id.tv_msg_content)
                        .setTextColor(Color.parseColor("#CC0F1110"))
                    holder.getView<TextView>(R.id.tv_msg_content).alpha = 1f
                } else {
                    holder.getView<TextView>(R.id.tv_msg_content).backgroundTintList =
                        ColorStateList.valueOf(Color.WHITE)
                    holder.getView<TextView>(R.id.tv_msg_content)
                        .setTextColor(Color.parseColor("#FF000000"))
                    holder.getView<TextView>(R.id.tv_msg_content).alpha = 0.9f
                }
                holder.setText(R.id.tv_msg_content, item.content)
            }
        }
    }

    /**
     * Payload binds come from updatePlayState and toggleSelect, which both pass 0. With an empty
     * payload the call falls through to the full convert via super. Otherwise, in select mode only
     * the checkbox image changes; outside it, only audio and voice rows refresh their icon and
     * progress.
     */
    override fun convert(holder: BaseViewHolder, item: MsgBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            if (selectMode) {
                if (selectedIds.contains(item.id)) {
                    holder.getView<ImageView>(R.id.select)
                        .setImageResource(R.drawable.button_check_on)
                } else {
                    holder.getView<ImageView>(R.id.select)
                        .setImageResource(R.drawable.button_check_off)
                }
            } else {
                when (holder.itemViewType) {
                    4 -> {
                        val isPlay = (TextUtils.equals(
                            playingPath,
                            item.mediaPath
                        ) && isPlaying)
                        holder.setImageResource(
                            R.id.iv_play_audio,
                            if (isPlay) R.drawable.icon_item_stop else R.drawable.icon_item_play
                        )
                        // The percentage is computed in float and then truncated. Example:
                        // progress 45000 and duration 90000 give 45000 * 100 / 90000 = 50.
                        holder.getView<SeekBar>(R.id.seek_bar_audio)
                            .setProgress((progress * 100f / duration).toInt())
                    }

                    8 -> {
                        val isPlay = (TextUtils.equals(
                            playingPath,
                            item.mediaPath
                        ) && isPlaying)
                        holder.setImageResource(
                            R.id.iv_play_voice,
                            if (isPlay) R.drawable.icon_item_stop else R.drawable.icon_item_play
                        )
                        holder.getView<SeekBar>(R.id.seek_bar_voice)
                            .setProgress((progress * 100f / duration).toInt())
                    }
                }
            }
        }
    }

    /**
     * Reads data at holder.adapterPosition, so the result depends on the holder's current position
     * in data, not only on item.
     */
    fun bindCommonViews(holder: BaseViewHolder, item: MsgBean) {
        val position = holder.adapterPosition
        val isShowTime =
            (position == 0) || (data[position].timeStamp - getItem(position - 1).timeStamp >= 60 * 1000)
        if (isShowTime) {
            holder.setGone(R.id.time, false)
            holder.getView<TextView>(R.id.time).text = TimeFormatter.formatTime(item.timeStamp)
        } else {
            holder.setGone(R.id.time, true)
        }
        // The checkbox is hidden outside select mode, but its checked image is still set every
        // time, so it is already correct when select mode turns on.
        holder.getView<ImageView>(R.id.select).visibility =
            if (selectMode) View.VISIBLE else View.GONE
        if (selectedIds.contains(item.id)) {
            holder.getView<ImageView>(R.id.select).setImageResource(R.drawable.button_check_on)
        } else {
            holder.getView<ImageView>(R.id.select).setImageResource(R.drawable.button_check_off)
        }
        if (isGroup) {
            holder.setGone(R.id.iv_avatar, true)
        } else {
            holder.setGone(R.id.iv_avatar, false)
            // skipMemoryCache and a signature built from avatarUpdateTime and appType make Glide
            // use a new cache key after either value changes, instead of reusing an earlier cached
            // avatar.
            Glide.with(context).load(item.avatarPath).placeholder(R.drawable.icon_avatar_default).skipMemoryCache(true)
                .signature(ObjectKey(item.avatarUpdateTime.toString() + "_" + item.appType))
                .into(holder.getView<ImageView>(R.id.iv_avatar))
        }
        if (isGroup) {
            holder.setGone(R.id.name, false)
            holder.setText(R.id.name, item.userName)
        } else {
            holder.setGone(R.id.name, true)
        }

        // The tip shows only for withdrawn messages. Its text follows msgType, and any unlisted
        // type, including text 0, uses message_deleted.
        holder.setGone(R.id.delete_tips, !item.isWithDraw)
        holder.setText(
            R.id.delete_tips, when (item.msgType) {
                1 -> R.string.image_deleted
                2 -> R.string.video_deleted
                8 -> R.string.voice_deleted
                4 -> R.string.audio_deleted
                16 -> R.string.doc_deleted
                32 -> R.string.sticker_deleted
                64 -> R.string.gif_deleted

                else -> R.string.message_deleted
            }
        )
        // The message card gets its own click and long-click handlers because a clickable child
        // consumes touches that would otherwise reach the row's handlers.
        holder.itemView.setOnClickListener(
            ChatDetailMessageClickListener(
                this,
                item,
                holder
            )
        )
        holder.getView<CardView>(R.id.message).setOnClickListener(
            ChatDetailCardClickListener(this, item, holder)
        )
        holder.itemView.setOnLongClickListener(
            ChatDetailLongClickListener(
                this,
                item,
                holder
            )
        )
        holder.getView<CardView>(R.id.message).setOnLongClickListener(
            ChatDetailLongClickListener(
                this,
                item,
                holder
            )
        )
    }

    /**
     * When isLoadFail is true, only the visibility of the two views changes. Otherwise Glide loads
     * mediaPath with a fallback placeholder, and the message card background is set to
     * transparent.
     */
    fun bindImage(holder: BaseViewHolder, isLoadFail: Boolean, item: MsgBean) {
        holder.setGone(R.id.layout_un_bind, !isLoadFail)
        holder.setGone(R.id.image, isLoadFail)
        if (!isLoadFail) {
            Glide.with(context).load(item.mediaPath)
                .placeholder(R.drawable.load_fail_default).into(holder.getView<ImageView>(R.id.image))
            holder.setBackgroundResource(R.id.message, R.color.color_transparent)
        }
    }

    /**
     * Selecting adds every id in data, skipping ones already present; deselecting clears the whole
     * list. A full rebind then redraws the checkboxes through bindCommonViews.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(isSelect: Boolean) {
        if (isSelect) {
            data.forEach {
                if (!selectedIds.contains(it.id)) {
                    selectedIds.add(it.id)
                }
            }
        } else {
            selectedIds.clear()
        }
        notifyDataSetChanged()
    }

    fun updatePlayState(
        position: Int,
        audioPath: String,
        current: Long,
        duration: Long,
        isPlaying: Boolean
    ) {
        playingPath = audioPath
        progress = current
        // The stored duration is the larger of the reported one and the item's own. Example: a
        // player reporting 0 for an item whose duration is 42000 gives 42000. A negative position
        // skips the data lookup.
        this.duration = if (position >= 0) max(duration, data[position].duration) else duration
        this.isPlaying = isPlaying
        // Payload 0 sends this row through the partial convert, so only its play icon and seek bar
        // are redrawn.
        notifyItemChanged(position, 0)
    }

    /**
     * Flips membership of item.id, then rebinds the holder's row with payload 0, which updates its
     * checkbox only while selectMode is true.
     */
    fun toggleSelect(item: MsgBean, holder: BaseViewHolder) {
        if (selectedIds.contains(item.id)) {
            selectedIds.remove(item.id)
        } else {
            selectedIds.add(item.id)
        }
        notifyItemChanged(holder.adapterPosition, 0)
    }
}
