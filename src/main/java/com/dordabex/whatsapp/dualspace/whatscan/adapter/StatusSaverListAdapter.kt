/*
 * Binds MediaFile items into a status grid cell: a Glide thumbnail, a play icon and an mm:ss
 * duration for videos, and an overlay made of a mask and icons. The overlay depends on shared
 * adapter state: selectMode, plus selectedKeys and downloadingKeys, which are both keyed by item
 * name. Callers change that state and then notify the adapter, either fully or with a payload that
 * re-runs only updateMaskView and updateDownloadIcons. selectAll and getSelectedItems read and
 * write the same selectedKeys list.
 */
package com.dordabex.whatsapp.dualspace.whatscan.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusItemClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFile
import java.util.Locale

class StatusSaverListAdapter : BaseQuickAdapter<MediaFile, BaseViewHolder>(R.layout.item_status) {

    /**
     * Switches both overlay methods between the selection look, which shows only the check icon,
     * and the download look.
     */
    var selectMode = false
    /**
     * Selection is tested by name, so two items that share a name are selected, returned and shown
     * together.
     */
    var selectedKeys:MutableList<String> = mutableListOf()
    var listener:OnItemSelectListener? = null
    /**
     * Names of items whose download is running; such an item shows the loading icon instead of the
     * download icon.
     */
    var downloadingKeys :MutableList<String> = mutableListOf()

    interface OnItemSelectListener{
        fun onItemSelected(pos:Int)
    }

    override fun convert(holder: BaseViewHolder, item: MediaFile) {
        holder.itemView.setOnClickListener(StatusItemClickListener(this, item, holder))
        Glide.with(context).load(item.path).placeholder(R.drawable.load_fail_default).into(holder.getView<ImageView>(R.id.iv_image))
        if(item.isVideo){
            holder.setGone(R.id.iv_play, false)
            holder.setGone(R.id.duration, false)
            val duration = holder.getView<TextView>(R.id.duration)
            // Duration is divided by 1000 into whole seconds, so 125000 gives 125 s and is shown
            // as 02:05; %02d only pads, so 100 minutes or more prints three digits.
            duration.text = String.format(Locale.ENGLISH, "%02d:%02d", item.duration / 1000  / 60, item.duration / 1000  % 60)
        }else{
            holder.setGone(R.id.iv_play, true)
            holder.setGone(R.id.duration, true)
        }

        updateMaskView(holder, item)
        updateDownloadIcons(holder, item)

    }

    /**
     * Partial refresh path: apart from the super call, only the mask and icons are re-applied, so
     * selection or download changes need no new image load or click binding.
     */
    override fun convert(holder: BaseViewHolder, item: MediaFile, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        updateMaskView(holder, item)
        updateDownloadIcons(holder, item)
    }

    fun getSelectedItems(): List<MediaFile> {
        return data.filter { selectedKeys.contains(it.name) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(isSelect: Boolean){
        if(isSelect){
            // Adds only names not yet present, so selectedKeys gets no repeats when some items
            // were already selected.
            data.forEach { if(!selectedKeys.contains(it.name)) selectedKeys.add(it.name) }
        }else{
            selectedKeys.clear()
        }
        notifyDataSetChanged()
    }


    fun updateDownloadIcons(holder: BaseViewHolder, item: MediaFile){
        val selectIv = holder.getView<ImageView>(R.id.iv_select)
        val downloadBg = holder.getView<ImageView>(R.id.iv_download_bg)
        val download = holder.getView<ImageView>(R.id.iv_download)
        val downloadLoading = holder.getView<ImageView>(R.id.iv_download_loading)

        // All four icons are hidden first because a recycled holder keeps the visibility left by
        // the item it showed before.
        selectIv.visibility = View.GONE
        downloadBg.visibility = View.GONE
        download.visibility = View.GONE
        downloadLoading.visibility = View.GONE

        if(selectMode){
            selectIv.visibility = View.VISIBLE
            if(selectedKeys.contains(item.name)){
                selectIv.setImageResource(R.drawable.icon_status_saver_select)
            }else{
                selectIv.setImageResource(R.drawable.icon_status_saver_select_un)
            }
            return
        }
        // Outside select mode, a downloaded item shows no download icons at all.
        if(item.isDownloaded) return

        downloadBg.visibility = View.VISIBLE
        if(downloadingKeys.contains(item.name)){
            downloadLoading.visibility = View.VISIBLE
            return
        }
        download.visibility = View.VISIBLE
    }

    fun updateMaskView(holder: BaseViewHolder, item: MediaFile){
        val mask = holder.getView<View>(R.id.view_mask)
        if(selectMode){
            // In select mode the mask covers items that are selected or already downloaded;
            // outside it, only items not yet downloaded are masked.
            if(selectedKeys.contains(item.name) || item.isDownloaded){
                mask.visibility = View.VISIBLE
            }else{
                mask.visibility = View.GONE
            }
            return
        }
        if(item.isDownloaded){
            mask.visibility = View.GONE
        }else{
            mask.visibility = View.VISIBLE
        }
    }

}
