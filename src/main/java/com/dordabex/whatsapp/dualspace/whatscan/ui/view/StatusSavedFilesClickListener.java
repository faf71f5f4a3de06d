/*
 * Click handler that turns on multi-select mode on the saved-status screen, but only when the
 * current fragment's adapter exists and has at least one item.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity;

public final class StatusSavedFilesClickListener implements View.OnClickListener {
    public final StatusSavedFilesActivity activity;

    @Override
    public final void onClick(View view) {
        // Any exception from the fragment or adapter lookup is caught and ignored, so the click
        // then leaves the mode unchanged.
        try {
            BaseQuickAdapter adapter = activity.currentFragment().mAdapter;
            // Enter selection mode only when there is something to select
            if (adapter != null && adapter.getItemCount() > 0) {
                activity.setMultiSelectMode(true);
            }
        } catch (Exception e) {
        }
    }

    public StatusSavedFilesClickListener(StatusSavedFilesActivity activity) {
        this.activity = activity;
    }
}
