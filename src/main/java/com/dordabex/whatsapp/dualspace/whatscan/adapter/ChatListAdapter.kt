/*
 * Shows chat summaries from `users` as item_chat rows, with an optional multi-select mode.
 * Selection is stored as chat ids in `selectedIds`, and both bind paths read it together with
 * `selectMode`. The full bind draws the avatar, unread badge, name, last message, time and
 * dividers. The payload bind redraws only the checkbox and dividers, so callers can toggle
 * selection without reloading avatars. Click and long-click handling goes through listener objects
 * that receive this adapter, the bound bean and its position; `ChatItemListener` is the interface
 * the host implements.
 */
package com.dordabex.whatsapp.dualspace.whatscan.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatItemClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatItemLongClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.TimeFormatter
import java.util.Date

class ChatListAdapter(val context: Context, val listener: ChatItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the rows: `getItemCount` returns its size and `position` indexes straight
     * into it, so callers must notify the adapter after changing it.
     */
    var users = mutableListOf<UserBean>()
    /**
     * Holds `UserBean` ids rather than positions, so a chat stays selected even if its row moves
     * in `users`.
     */
    var selectedIds = mutableListOf<Long>()
    /**
     * Both bind paths read this flag, so rows only show the checkbox and the select-mode divider
     * after a rebind or notify.
     */
    var selectMode = false

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ChatListVH(inflater.inflate(R.layout.item_chat, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ChatListVH
        val bean = users[position]

        vh.selectView.visibility = if (selectMode) View.VISIBLE else View.GONE
        if (selectMode) {
            // The check image is set only in select mode; outside it the view is GONE, so a stale
            // image never shows.
            if (selectedIds.contains(bean.id)) {
                vh.selectView.setImageResource(R.drawable.button_check_on)
            } else {
                vh.selectView.setImageResource(R.drawable.button_check_off)
            }
        }

        // The signature combines `avatarUpdateTime` and `appType`, so the same `avatarPath` gets a
        // new cache key when either changes (for example "5_1" becomes "6_1"). `skipMemoryCache`
        // makes each load bypass the memory cache.
        Glide
            .with(context)
            .load(bean.avatarPath)
            .placeholder(R.drawable.icon_avatar_default)
            .skipMemoryCache(true)
            .signature(ObjectKey("${bean.avatarUpdateTime}_${bean.appType}"))
            .into(vh.avatarView)

        if (bean.unReadCount == 0) {
            vh.unreadView.visibility = View.GONE
        } else {
            vh.unreadView.visibility = View.VISIBLE
            // The badge is capped: 150 shows "99+", 42 shows "42"; a count of exactly 0 hides the
            // badge.
            val count =
                if (bean.unReadCount > 99) "99+" else bean.unReadCount.toString()
            vh.unreadView.text = count
        }
        vh.nameView.text = if (bean.isGroup) bean.groupName else bean.userName
        vh.messageView.text = bean.lastMsg

        // A `modifyTime` of 0 means no time and leaves the label blank. Otherwise today shows a
        // time, yesterday shows the localized string, and anything older shows a formatted date.
        vh.timeView.text = if (bean.modifyTime == 0L) {
            ""
        } else if (DateUtils.isToday(bean.modifyTime)) {
            TimeFormatter.formatTime(bean.modifyTime)
        } else if (TimeFormatter.isYesterday(bean.modifyTime)) {
            AppWhatsWeb.getInstance().getString(R.string.yesterday)
        } else {
            TimeFormatter.dateFormat.format(Date(bean.modifyTime))
        }

        vh.dividerView.visibility = if (selectMode) View.GONE else View.VISIBLE
        vh.dividerSelectView.visibility = if (selectMode) View.VISIBLE else View.GONE
        // The last row hides both dividers in either mode.
        if (position == users.size - 1) {
            vh.dividerSelectView.visibility = View.GONE
            vh.dividerView.visibility = View.GONE
        }

        // Listeners are recreated on every bind so they capture this row's current bean and
        // position.
        vh.itemView.setOnClickListener(ChatItemClickListener(this, bean, position))
        vh.itemView.setOnLongClickListener(ChatItemLongClickListener(this, bean, position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base implementation falls through to the full two-argument bind.
        // With payloads, only selection-related views change, and the avatar, badge and texts are
        // left as they were.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val vh = holder as ChatListVH
            val bean = users[position]

            vh.selectView.visibility = if (selectMode) View.VISIBLE else View.GONE
            if (selectMode) {
                if (selectedIds.contains(bean.id)) {
                    vh.selectView.setImageResource(R.drawable.button_check_on)
                } else {
                    vh.selectView.setImageResource(R.drawable.button_check_off)
                }
            }
            vh.dividerView.visibility = if (selectMode) View.GONE else View.VISIBLE
            vh.dividerSelectView.visibility = if (selectMode) View.VISIBLE else View.GONE
            if (position == users.size - 1) {
                vh.dividerSelectView.visibility = View.GONE
                vh.dividerView.visibility = View.GONE
            }
        }
    }

    /**
     * Selecting all adds each missing id once, so repeated calls add no duplicates; deselecting
     * clears every id. Either way all rows are redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllSelected(selected: Boolean) {
        if (selected) {
            users.forEach {
                if (!selectedIds.contains(it.id)) {
                    selectedIds.add(it.id)
                }
            }
        } else {
            selectedIds.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Child views are looked up once when the holder is created and then reused on every bind.
     */
    inner class ChatListVH(view: View) : RecyclerView.ViewHolder(view) {
        val selectView = itemView.findViewById<ImageView>(R.id.select)
        val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
        val unreadView = itemView.findViewById<TextView>(R.id.count)
        val nameView = itemView.findViewById<TextView>(R.id.name)
        val timeView = itemView.findViewById<TextView>(R.id.time)
        val messageView = itemView.findViewById<TextView>(R.id.message)
        val dividerView = itemView.findViewById<View>(R.id.divider)
        val dividerSelectView = itemView.findViewById<View>(R.id.divider_select)
    }

    interface ChatItemListener {
        fun onItemClick(bean: UserBean)
        /**
         * Click reports the bean, while long click reports only the position, which the host
         * resolves itself.
         */
        fun onItemLongClick(position: Int)
    }

}
