/*
 * Shows downloaded status media through `BaseMultiItemQuickAdapter`: item type 1 is an image row
 * and type 2 is a video row with a duration label. Selection is kept as media ids in `selectedIds`
 * and shown only while `selectMode` is on. `setList` wipes the selection whenever the data is
 * replaced. `getSelectedItems` maps the stored ids back to beans in list order. The payload
 * `convert` refreshes only the select icon.
 */
package com.dordabex.whatsapp.dualspace.whatscan.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DownloadItemClickListener
import java.util.Locale

class DownloadStatusListAdapter :
    BaseMultiItemQuickAdapter<MediaBean, BaseViewHolder>() {
    /**
     * Stays null until the host assigns it.
     */
    var listener: DownloadItemListener?=null

    /**
     * Each `MediaBean`'s item type picks one of these layouts, and the `when` in `convert`
     * branches on the same numbers 1 and 2.
     */
    init {
        addItemType(1, R.layout.item_download_image);
        addItemType(2, R.layout.item_download_video);
    }
    var selectedIds = mutableListOf<Long>()
    var selectMode=false

    override fun convert(holder: BaseViewHolder, item: MediaBean) {
        holder.getView<ImageView>(R.id.iv_select).visibility =
            if (selectMode) View.VISIBLE else View.GONE
        // Unlike the payload path, this sets the icon even outside select mode, where the view is
        // hidden anyway.
        if (selectedIds.contains(item.id)){
            holder.getView<ImageView>(R.id.iv_select)
            .setImageResource(R.drawable.icon_status_select)
        }else holder.getView<ImageView>(R.id.iv_select)
            .setImageResource(R.drawable.icon_status_select_un)

        // Built per bind, so it captures this item and holder.
        holder.itemView.setOnClickListener(DownloadItemClickListener(this,item,holder))
        when (holder.itemViewType) {
            1-> {
                Glide.with(context)
                    .load(item.absolutePath)
                    .placeholder(R.drawable.load_fail_default)
                    .into(holder.getView<ImageView>(R.id.iv_image))
            }
            2-> {
                Glide.with(context)
                    .load(item.absolutePath)
                    .placeholder(R.drawable.load_fail_default)
                    .into(holder.getView<ImageView>(R.id.iv_image))
                // Duration is in milliseconds: 125000 gives 125 s, shown as "02:05". A zero
                // duration uses INVISIBLE instead of GONE, so the label keeps its space in the
                // layout.
                if (item.duration == 0L) {
                    holder.getView<TextView>(R.id.duration).visibility = View.INVISIBLE
                } else {
                    holder.getView<TextView>(R.id.duration).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.duration).text =
                        String.format(
                            Locale.ENGLISH, "%02d:%02d",
                            item.duration / 1000 / 60,
                            item.duration / 1000 % 60
                        )
                }
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MediaBean,
        payloads: List<Any>
    ) {
        // After the base handling, only the select icon is updated; the thumbnail and duration are
        // not reloaded.
        super.convert(holder, item, payloads)
        holder.getView<ImageView>(R.id.iv_select).visibility =
            if (selectMode) View.VISIBLE else View.GONE
        if (selectMode){
            if (selectedIds.contains(item.id)){
                holder.getView<ImageView>(R.id.iv_select)
                    .setImageResource(R.drawable.icon_status_select)
            }else holder.getView<ImageView>(R.id.iv_select)
                .setImageResource(R.drawable.icon_status_select_un)
        }
    }

    override fun setList(list: Collection<MediaBean>?) {
        super.setList(list)
        // Clearing after the new list is set means ids from the previous list cannot stay
        // selected.
        selectedIds.clear()
    }

    /**
     * Walks `data` in order, so the result follows list order, not the order items were selected;
     * ids with no matching bean are skipped.
     */
    fun getSelectedItems(): MutableList<MediaBean> {
        val selectList= mutableListOf<MediaBean>()
        data.forEach { bean ->
            if (selectedIds.contains(bean.id)){
                selectList.add(bean)
            }
        }
        return selectList
    }

    /**
     * Select-all adds each missing id once; deselect clears everything; then every row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllSelected(selected: Boolean) {
        if (selected) {
            data.forEach { bean ->
                if (!selectedIds.contains(bean.id)){
                    selectedIds.add(bean.id)
                }
            }
        } else {
            selectedIds.clear()
        }
        notifyDataSetChanged()
    }

    interface DownloadItemListener {
        fun onItemClick(position: Int)
    }
}
