/*
 * Keeps the activity it was built with, and on every tap passes false to setMultiSelectMode. The
 * activity itself decides what leaving select mode clears or redraws.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity;

/**
 * Close icon of the saved statuses' select mode: leaves multi-select.
 */
public final class MultiSelectClickListener implements View.OnClickListener {
    public final StatusSavedFilesActivity activity;

    public MultiSelectClickListener(StatusSavedFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setMultiSelectMode(false);
    }
}
