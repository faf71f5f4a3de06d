/*
 * Hands the adapter's selected MediaBeans to ShareHelper.shareMedia, which drops missing files and
 * opens the chooser. Multi-select is left as soon as shareMedia returns, without waiting for the
 * user to pick a target.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity;

/**
 * Share icon of the saved statuses' select mode: shares the selected files of the current tab,
 * then leaves multi-select.
 */
public final class StatusSavedFilesShareClickListener implements View.OnClickListener {
    public final StatusSavedFilesActivity activity;

    public StatusSavedFilesShareClickListener(StatusSavedFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ShareHelper.INSTANCE.shareMedia(activity,
                activity.currentFragment().mAdapter.getSelectedItems(), "video/*;image/*");
        activity.setMultiSelectMode(false);
    }
}
