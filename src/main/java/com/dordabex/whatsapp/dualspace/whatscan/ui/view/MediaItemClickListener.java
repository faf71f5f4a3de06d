/*
 * Click handler for one media list row. In selection mode it toggles the row's item. In either
 * mode it then reports the row's adapter position to the adapter's action listener, if one is set.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dordabex.whatsapp.dualspace.whatscan.adapter.MediaListAdapter;
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final MsgBean item;
    public final BaseViewHolder holder;

    public MediaItemClickListener(MediaListAdapter mediaListAdapter, MsgBean msgBean, BaseViewHolder baseViewHolder) {
        this.adapter = mediaListAdapter;
        this.item = msgBean;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Toggling runs before the listener call and does not stop that call from happening.
        if (adapter.getSelectMode()) {
            adapter.toggleSelect(item, holder);
        }
        MediaListAdapter.MediaActionListener actionListener = adapter.getActionListener();
        if (actionListener != null) {
            // The position is read at click time and can be RecyclerView.NO_POSITION (-1) if the
            // row is no longer bound.
            actionListener.onItemClick(holder.getAdapterPosition());
        }
    }
}
