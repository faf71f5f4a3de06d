/*
 * Shows saved image, video and document files, split by FileData.itemType across five registered
 * view types, with a selection mode tracked by file id. A full bind through convert updates the
 * select icon, sets the row click listener and then loads the thumbnail and duration or shows the
 * document name. A partial bind with payloads runs the base handling and then refreshes only the
 * select icon. setList clears selectedIds whenever it replaces the data, and getSelectedItems maps
 * the ids back to items of the current list.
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
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFileItemClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SavedFileMoreClickListener
import java.util.Locale

class SavedFilesListAdapter : BaseMultiItemQuickAdapter<FileData, BaseViewHolder>() {

    var actionListener: SavedFilesActionListener? = null

    var selectMode = false

    /**
     * Selection is held by FileData.id, so it follows items by id rather than by position.
     */
    val selectedIds = mutableListOf<Long>()

    override fun setList(list: Collection<FileData>?) {
        super.setList(list)
        // The ids are cleared after the new list is set, so selections from the previous list do
        // not carry over.
        selectedIds.clear()
    }

    fun getSelectedItems(): List<FileData> {
        val result = mutableListOf<FileData>()
        // The result follows list order, not the order of selection, and ids with no item in the
        // current list are skipped.
        data.forEach { item ->
            if (selectedIds.contains(item.id)) {
                result.add(item)
            }
        }
        return result
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(select: Boolean) {
        if (select) {
            // Every item type is selectable here, and an id already present is not added twice.
            data.forEach { item ->
                if (!selectedIds.contains(item.id)) {
                    selectedIds.add(item.id)
                }
            }
        } else {
            selectedIds.clear()
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: FileData) {
        updateSelectIcon(holder, item)
        holder.itemView.setOnClickListener(SavedFileItemClickListener(this, item, holder))
        when (holder.itemViewType) {
            Image, Image_Media -> {
                Glide.with(context)
                    .load(item.filePath)
                    .placeholder(R.drawable.load_fail_default)
                    .into(holder.getView<ImageView>(R.id.iv_image))
            }

            Video, Video_Media -> {
                Glide.with(context)
                    .load(item.filePath)
                    .placeholder(R.drawable.load_fail_default)
                    .into(holder.getView<ImageView>(R.id.iv_image))
                // A zero duration hides the label but keeps its space. Otherwise milliseconds
                // become mm:ss, so 125000 gives 125 s and "02:05"; minutes are not wrapped, so
                // 3725000 gives "62:05". Locale.ENGLISH keeps ASCII digits.
                if (item.duration == 0L) {
                    holder.getView<TextView>(R.id.duration).visibility = View.INVISIBLE
                } else {
                    holder.getView<TextView>(R.id.duration).visibility = View.VISIBLE
                    val totalSeconds: Long = item.duration / 1000
                    val minutes = totalSeconds / 60
                    val seconds = totalSeconds % 60
                    val duration: String = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
                    holder.getView<TextView>(R.id.duration).text = duration
                }
            }

            Doc -> {
                holder.getView<TextView>(R.id.doc_name).text = item.fileName
                holder.getView<ImageView>(R.id.more).setOnClickListener(SavedFileMoreClickListener(this, holder))
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: FileData, payloads: List<Any>) {
        // After the base handling, only the select icon is refreshed for partial updates.
        super.convert(holder, item, payloads)
        updateSelectIcon(holder, item)
    }

    fun updateSelectIcon(holder: BaseViewHolder, data: FileData) {
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        if (selectMode) {
            ivSelect.visibility = View.VISIBLE
            // Documents use a different pair of check drawables from images and videos.
            if (data.itemType == Doc) {
                if (selectedIds.contains(data.id)) {
                    ivSelect.setImageResource(R.drawable.ic_save_file_select)
                } else {
                    ivSelect.setImageResource(R.drawable.ic_save_file_select_un)
                }
            } else {
                if (selectedIds.contains(data.id)) {
                    ivSelect.setImageResource(R.drawable.icon_status_select)
                } else {
                    ivSelect.setImageResource(R.drawable.icon_status_select_un)
                }
            }
        } else {
            ivSelect.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The _Media variants share the layouts and binding of Image and Video and differ from
         * them only by view type id.
         */
        const val Image = 1
        const val Video = 1 shl 1
        const val Doc = 1 shl 2
        const val Image_Media = 1 shl 3
        const val Video_Media = 1 shl 4
    }

    init {
        addItemType(Image, R.layout.item_download_image)
        addItemType(Video, R.layout.item_download_video)
        addItemType(Doc, R.layout.item_download_doc)
        addItemType(Image_Media, R.layout.item_download_image)
        addItemType(Video_Media, R.layout.item_download_video)
    }

    interface SavedFilesActionListener {
        fun onItemClick(position: Int)
        fun onViewClick(view: View, position: Int)
    }
}
