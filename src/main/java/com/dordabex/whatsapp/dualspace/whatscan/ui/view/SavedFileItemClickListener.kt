package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordabex.whatsapp.dualspace.whatscan.adapter.SavedFilesListAdapter
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData

/**
 * In select mode the row's selection is toggled and redrawn first, so the action listener already
 * sees the new selection; the action listener is told on every click.
 */
class SavedFileItemClickListener(
    @JvmField val adapter: SavedFilesListAdapter,
    @JvmField val item: FileData,
    @JvmField val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.selectMode) {
            if (!adapter.selectedIds.remove(item.id)) adapter.selectedIds.add(item.id)
            adapter.notifyItemChanged(holder.adapterPosition, 0)
        }
        adapter.actionListener?.onItemClick(holder.adapterPosition)
    }
}
