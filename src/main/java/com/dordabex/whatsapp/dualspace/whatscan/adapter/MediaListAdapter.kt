/*
 * Binds chat-style message rows of nine view types from MsgBean items, and each type has its own
 * layout registered in init. A full bind runs through convert. For every type but Tips, convert
 * first calls bindCommonViews for the shared time label, check icon, avatar, deletion notice and
 * click listeners, then fills the views for that type, using bindImage for the image-like types.
 * Selection state lives in selectMode and selectedPaths, and playback state in playing,
 * playPosition and playingPath. The payload overload of convert reads both again to redraw only
 * the check icon or the play button and seek bar. The click and seek listeners built here receive
 * the adapter and holder rather than the item alone.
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
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AudioMoreClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AudioPlayClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AudioSeekBarListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFileUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaItemClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MessageClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MessageLongClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.TimeFormatter

class MediaListAdapter : BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder>() {

    /**
     * Null until set from outside; the listeners built in this class are given the adapter itself,
     * not this field.
     */
    var actionListener: MediaActionListener? = null

    /**
     * Decides whether bindCommonViews shows the check icon and which branch the payload overload
     * of convert takes; a change reaches visible rows only once they are rebound.
     */
    var selectMode: Boolean = false

    /**
     * Selection is keyed by mediaPath, not by item or position, so rows that share one path are
     * checked and unchecked together.
     */
    val selectedPaths = mutableListOf<String>()

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(select: Boolean) {
        if (select) {
            data.forEach {
                // Tips rows are never added by select-all, and a path already present is not added
                // twice.
                if (it.msgType != Tips) {
                    if (!selectedPaths.contains(it.mediaPath)) {
                        selectedPaths.add(it.mediaPath)
                    }
                }
            }
        } else {
            selectedPaths.clear()
        }
        // Every row is rebound in full so that bindCommonViews redraws each check icon.
        notifyDataSetChanged()
    }

    fun toggleSelect(media: MsgBean, holder: BaseViewHolder) {
        // Flips membership of this row's path; any other row with the same path flips with it.
        if (selectedPaths.contains(media.mediaPath)) {
            selectedPaths.remove(media.mediaPath)
        } else {
            selectedPaths.add(media.mediaPath)
        }
        // The non-empty payload sends the rebind to the payload overload of convert, which in
        // select mode swaps only the check icon instead of reloading the avatar and media.
        notifyItemChanged(holder.adapterPosition, 0)
    }

    /**
     * Playback state read by the payload overload of convert: a row shows the stop icon only while
     * playing is true and playingPath equals its mediaPath.
     */
    var playing = false
    /**
     * Same unit as MsgBean.duration, because the two are divided to get a 0 to 100 seek bar
     * percentage.
     */
    var playPosition: Long = 0
    var playingPath: String = ""

    override fun convert(holder: BaseViewHolder, item: MsgBean) {
        // Dispatches on the holder's view type; Tips has no branch, so its rows keep their
        // inflated layout with nothing bound.
        when (holder.itemViewType) {
            Text -> {
                bindCommonViews(holder, item)
                // Both branches set tint, text colour and alpha because holders are recycled, and
                // a withdrawn row's pink tint would otherwise stay on a normal row that reuses the
                // view.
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

            Sticker, Image -> {
                bindCommonViews(holder, item)
                // A null or empty path means no file path is known, so bindImage shows the
                // placeholder layout instead of loading an image.
                val noUrl = TextUtils.isEmpty(item.mediaPath)
                bindImage(holder, noUrl, item)
            }

            Gif -> {
                bindCommonViews(holder, item)
                val noUrl = TextUtils.isEmpty(item.mediaPath)
                bindImage(holder, noUrl, item)
                // The mask label is hidden along with the image when there is no path, and shown
                // otherwise.
                holder.setGone(R.id.mask_text, noUrl)
            }

            Video -> {
                bindCommonViews(holder, item)
                val noUrl = TextUtils.isEmpty(item.mediaPath)
                bindImage(holder, noUrl, item)
                holder.setGone(R.id.mask_text, noUrl)
            }

            Doc -> {
                bindCommonViews(holder, item)
                // layout_un_bind and layout_bind are mutually exclusive: exactly one is visible,
                // depending on whether the row has a path.
                if (TextUtils.isEmpty(item.mediaPath)) {
                    holder.setGone(R.id.layout_un_bind, false)
                    holder.setGone(R.id.layout_bind, true)
                } else {
                    holder.setGone(R.id.layout_un_bind, true)
                    holder.setGone(R.id.layout_bind, false)
                    holder.setText(R.id.tv_doc_name, MediaFileUtils.getNameFromPath(item.mediaPath))
                    // Documents reuse AudioMoreClickListener for their more button, with the same
                    // adapter and holder arguments as the voice and audio rows.
                    holder.getView<ImageView>(R.id.iv_doc_more)
                        .setOnClickListener(AudioMoreClickListener(this, holder))
                }
            }

            Voice -> {
                bindCommonViews(holder, item)
                if (TextUtils.isEmpty(item.mediaPath)) {
                    holder.setGone(R.id.layout_un_bind, false)
                    holder.setGone(R.id.layout_bind, true)
                } else {
                    holder.setGone(R.id.layout_un_bind, true)
                    holder.setGone(R.id.layout_bind, false)
                    // duration is divided by 1000 before formatting, so 95000 becomes 95. If the
                    // formatter returns empty, the label gets a default text and is made
                    // INVISIBLE, which keeps its space in the layout, unlike GONE.
                    val duration = TimeFormatter.format(item.duration / 1000)
                    if (TextUtils.isEmpty(duration)) {
                        holder.getView<TextView>(R.id.seek_bar_duration).text = "00:00"
                        holder.getView<TextView>(R.id.seek_bar_duration)
                            .visibility = View.INVISIBLE
                    } else {
                        holder.getView<TextView>(R.id.seek_bar_duration).text = duration
                        holder.getView<TextView>(R.id.seek_bar_duration).visibility =
                            View.VISIBLE
                    }
                    // Each bind installs fresh listeners, replacing any left on a recycled holder.
                    holder.getView<ImageView>(R.id.iv_play_voice)
                        .setOnClickListener(AudioPlayClickListener(this, holder))
                    holder.getView<SeekBar>(R.id.seek_bar_voice)
                        .setOnSeekBarChangeListener(AudioSeekBarListener(this))
                    holder.getView<ImageView>(R.id.iv_voice_more)
                        .setOnClickListener(AudioMoreClickListener(this, holder))
                }
            }

            Audio -> {
                bindCommonViews(holder, item)
                if (TextUtils.isEmpty(item.mediaPath)) {
                    holder.setGone(R.id.layout_un_bind, false)
                    holder.setGone(R.id.layout_bind, true)
                } else {
                    holder.setGone(R.id.layout_un_bind, true)
                    holder.setGone(R.id.layout_bind, false)
                    // Same duration handling as the Voice branch, with the audio view ids.
                    val duration = TimeFormatter.format(item.duration / 1000)
                    if (TextUtils.isEmpty(duration)) {
                        holder.getView<TextView>(R.id.seek_bar_duration).text = "00:00"
                        holder.getView<TextView>(R.id.seek_bar_duration)
                            .visibility = View.INVISIBLE
                    } else {
                        holder.getView<TextView>(R.id.seek_bar_duration).text = duration
                        holder.getView<TextView>(R.id.seek_bar_duration).visibility =
                            View.VISIBLE
                    }
                    holder.getView<ImageView>(R.id.iv_play_audio)
                        .setOnClickListener(AudioPlayClickListener(this, holder))
                    holder.getView<SeekBar>(R.id.seek_bar_audio)
                        .setOnSeekBarChangeListener(AudioSeekBarListener(this))
                    holder.getView<ImageView>(R.id.iv_audio_more)
                        .setOnClickListener(AudioMoreClickListener(this, holder))
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MsgBean, payloads: List<Any>) {
        // With no payloads this overload does no binding itself; it defers to the base
        // implementation and returns.
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
            return
        }
        // In select mode only the check icon is refreshed, and the play button and progress are
        // left as they were.
        if (selectMode) {
            if (selectedPaths.contains(item.mediaPath)) {
                holder.getView<ImageView>(R.id.select).setImageResource(R.drawable.button_check_on)
            } else {
                holder.getView<ImageView>(R.id.select)
                    .setImageResource(R.drawable.button_check_off)
            }
        } else {
            when (holder.itemViewType) {
                Audio -> {
                    // Stop icon only for the row whose path matches playingPath while playing is
                    // true; every other row shows play.
                    holder.setImageResource(
                        R.id.iv_play_audio,
                        if (TextUtils.equals(
                                playingPath,
                                item.mediaPath
                            ) && playing
                        ) R.drawable.icon_item_stop else R.drawable.icon_item_play
                    )
                    // Progress as a percentage of the item's duration: playPosition 15000 with
                    // duration 60000 gives 25.0, which toInt truncates to 25.
                    val progress = playPosition * 100.0f / item.duration
                    holder.getView<SeekBar>(R.id.seek_bar_audio).progress =
                        progress.toInt()
                }

                // Same as the Audio branch, with the voice view ids.
                Voice -> {
                    holder.setImageResource(
                        R.id.iv_play_voice,
                        if (TextUtils.equals(
                                playingPath,
                                item.mediaPath
                            ) && playing
                        ) R.drawable.icon_item_stop else R.drawable.icon_item_play
                    )
                    val progress = playPosition * 100.0f / item.duration
                    holder.getView<SeekBar>(R.id.seek_bar_voice).progress =
                        progress.toInt()
                }
            }
        }
    }

    fun bindCommonViews(holder: BaseViewHolder, data: MsgBean) {
        // Inside this method the parameter data is the bound MsgBean, while this.data is the
        // adapter's list; the time check below reads this row and the one before it from the list.
        val position = holder.adapterPosition
        // The time label is shown when at least a minute lies between this message and the previous one
        if (position == 1 || (getItem(position - 1).timeStamp - this.data[position].timeStamp >= 1000 * 60)) {
            // Row 1 always shows the label. Otherwise, a previous timeStamp of 1000000 and this
            // one of 930000 differ by 70000 ms, so the label shows; a difference of 30000, or a
            // negative one, hides it.
            holder.setGone(R.id.time, false)
            holder.getView<TextView>(R.id.time).text = TimeFormatter.formatTimestamp(data.timeStamp)
        } else {
            holder.setGone(R.id.time, true)
        }

        // The check icon is visible only in select mode, but its image is set either way, so it is
        // already right when rows are rebound with select mode on.
        holder.getView<ImageView>(R.id.select).visibility =
            if (selectMode) View.VISIBLE else View.GONE
        if (selectedPaths.contains(data.mediaPath)) {
            holder.getView<ImageView>(R.id.select).setImageResource(R.drawable.button_check_on)
        } else {
            holder.getView<ImageView>(R.id.select).setImageResource(R.drawable.button_check_off)
        }

        // In this adapter the avatar is always made visible and the name is always hidden.
        holder.setGone(R.id.iv_avatar, false)

        // The memory cache is skipped, and the signature joins avatarUpdateTime and appType (1700
        // and 2 give "1700_2"), so a changed avatar under the same path gets a new cache key
        // instead of a stale bitmap.
        Glide.with(context)
            .load(data.avatarPath)
            .placeholder(R.drawable.icon_avatar_default)
            .skipMemoryCache(true)
            .signature(ObjectKey(data.avatarUpdateTime.toString() + "_" + data.appType))
            .into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setGone(R.id.name, true)
        // A withdrawn message gets a notice whose text depends on msgType and on whether userName
        // is empty; Text, Tips and any other type fall to the generic message string.
        if (data.isWithDraw) {
            holder.setGone(R.id.delete_tips, false)
            holder.setText(
                R.id.delete_tips,
                if (TextUtils.isEmpty(data.userName)) {
                    context.resources.getString(
                        when (data.msgType) {
                            Image -> {
                                R.string.image_deleted
                            }

                            Video -> {
                                R.string.video_deleted
                            }

                            Voice -> {
                                R.string.voice_deleted
                            }

                            Sticker -> {
                                R.string.sticker_deleted
                            }

                            Gif -> {
                                R.string.gif_deleted
                            }

                            Doc -> {
                                R.string.doc_deleted
                            }

                            Audio -> {
                                R.string.audio_deleted
                            }

                            else -> {
                                R.string.message_deleted
                            }
                        }
                    )
                } else {
                    data.userName + " " + context.resources.getString(
                        when (data.msgType) {
                            Image -> {
                                R.string.deleted_image
                            }

                            Video -> {
                                R.string.deleted_video
                            }

                            Voice -> {
                                R.string.deleted_voice
                            }

                            Sticker -> {
                                R.string.deleted_sticker
                            }

                            Gif -> {
                                R.string.deleted_gif
                            }

                            Doc -> {
                                R.string.deleted_document
                            }

                            Audio -> {
                                R.string.deleted_audio
                            }

                            else -> {
                                R.string.deleted_message
                            }
                        }
                    )
                }
            )
        } else {
            holder.setGone(R.id.delete_tips, true)
        }
        // The whole row and the message card each get their own click listener class but share the
        // long-click listener class; every listener gets the adapter, item and holder.
        holder.itemView.setOnClickListener(MediaItemClickListener(this, data, holder))
        holder.getView<CardView>(R.id.message)
            .setOnClickListener(MessageClickListener(this, data, holder))
        holder.itemView.setOnLongClickListener(MessageLongClickListener(this, data, holder))
        holder.getView<CardView>(R.id.message)
            .setOnLongClickListener(MessageLongClickListener(this, data, holder))
    }

    fun bindImage(holder: BaseViewHolder, noUrl: Boolean, data: MsgBean) {
        // Exactly one of the placeholder layout and the image view is visible.
        holder.setGone(R.id.layout_un_bind, !noUrl)
        holder.setGone(R.id.image, noUrl)
        if (!noUrl) {
            // load_fail_default shows while the image loads, and the card background is made
            // transparent only when there is an image to load.
            Glide.with(context)
                .load(data.mediaPath)
                .placeholder(R.drawable.load_fail_default)
                .into(holder.getView<ImageView>(R.id.image))
            holder.setBackgroundResource(R.id.message, R.color.color_transparent)
        }
    }

    companion object {
        /**
         * View type ids: Tips is -1, Text is 0 and the rest are distinct powers of two; convert
         * checks itemViewType against them and the deletion notice checks msgType.
         */
        const val Tips = -1
        const val Text = 0
        const val Image = 1
        const val Video = 1 shl 1
        const val Audio = 1 shl 2
        const val Voice = 1 shl 3
        const val Doc = 1 shl 4
        const val Sticker = 1 shl 5
        const val Gif = 1 shl 6
    }

    init {
        // Every constant in the companion is registered here with its own layout.
        addItemType(Tips, R.layout.item_msg_tips)
        addItemType(Text, R.layout.item_msg_txt)
        addItemType(Image, R.layout.item_msg_image)
        addItemType(Sticker, R.layout.item_msg_sticker)
        addItemType(Gif, R.layout.item_msg_gif)
        addItemType(Video, R.layout.item_msg_video)
        addItemType(Doc, R.layout.item_msg_doc)
        addItemType(Voice, R.layout.item_msg_voice)
        addItemType(Audio, R.layout.item_msg_audio)
    }

    /**
     * Callbacks name rows by adapter position rather than by item.
     */
    interface MediaActionListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
        fun onViewClick(view: View, position: Int)
        fun onMoreClick(position: Int)
        fun onPlayClick(position: Int)
        fun onSelectionChanged()
    }
}
