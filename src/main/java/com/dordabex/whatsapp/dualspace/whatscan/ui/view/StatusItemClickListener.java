/*
 * A per-cell listener built with the adapter, the bound item and its view holder. The toggle keys
 * on the item's name in the adapter's selectedKeys set and repaints just that row with a payload.
 * The adapter's listener is then called in every case, whether or not select mode is on.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordabex.whatsapp.dualspace.whatscan.adapter.StatusSaverListAdapter;

/**
 * Click on one status cell. In select mode the cell's selection is toggled first, so the listener
 * already sees the new selection; only for premium users, as the listener lets nobody else select.
 */
public final class StatusItemClickListener implements View.OnClickListener {
    public final StatusSaverListAdapter adapter;
    public final MediaFile item;
    public final BaseViewHolder holder;

    public StatusItemClickListener(StatusSaverListAdapter adapter, MediaFile item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, because the holder's position can change after
        // binding.
        int position = holder.getAdapterPosition();
        if (adapter.getSelectMode() && AccountChecker.INSTANCE.isPremium()) {
            // remove returns false when the name was absent, so one call toggles: a selected name
            // becomes unselected and an unselected name becomes selected.
            if (!adapter.getSelectedKeys().remove(item.getName())) {
                adapter.getSelectedKeys().add(item.getName());
            }
            adapter.notifyItemChanged(position, 0);
        }
        StatusSaverListAdapter.OnItemSelectListener listener = adapter.getListener();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
