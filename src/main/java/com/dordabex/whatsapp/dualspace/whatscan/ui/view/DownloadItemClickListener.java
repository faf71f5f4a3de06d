/*
 * Click listener for one row of the saved-status list, holding the adapter, the row's MediaBean
 * and its view holder.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordabex.whatsapp.dualspace.whatscan.adapter.DownloadStatusListAdapter;
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean;

/**
 * Click on one saved status. In select mode the row's selection is toggled first, so the listener
 * already sees the new selection.
 */
public final class DownloadItemClickListener implements View.OnClickListener {
    public final DownloadStatusListAdapter adapter;
    public final MediaBean item;
    public final BaseViewHolder holder;

    public DownloadItemClickListener(DownloadStatusListAdapter adapter, MediaBean item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read from the holder at click time, so it follows moves of the row; it
        // can be RecyclerView.NO_POSITION (-1) during a layout change.
        int position = holder.getAdapterPosition();
        if (adapter.getSelectMode()) {
            // remove returns false when the id was not selected, so this one call both unselects
            // and tells when to add.
            if (!adapter.getSelectedIds().remove(item.getId())) {
                adapter.getSelectedIds().add(item.getId());
            }
            // Only the clicked row is redrawn, with a payload, instead of the whole list.
            adapter.notifyItemChanged(position, 0);
        }
        DownloadStatusListAdapter.DownloadItemListener listener = adapter.getListener();
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
