/*
 * Passes a click on a saved-file row's more button to the adapter's action listener, with the
 * clicked view.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordabex.whatsapp.dualspace.whatscan.adapter.SavedFilesListAdapter

class SavedFileMoreClickListener(
    @JvmField val adapter: SavedFilesListAdapter,
    @JvmField val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read at click time, so it follows moves; RecyclerView gives -1 when the
        // row is no longer bound.
        adapter.actionListener?.onViewClick(v, holder.adapterPosition)
    }
}
