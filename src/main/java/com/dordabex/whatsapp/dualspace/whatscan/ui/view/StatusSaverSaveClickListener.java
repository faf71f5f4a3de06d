/*
 * downloadSelected runs first, while edit mode and the adapter's selection are still in place.
 * setEditMode(false) follows as soon as downloadSelected returns.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity;

/**
 * Save button of edit mode: saves the selected statuses of the current tab, then leaves edit mode.
 */
public final class StatusSaverSaveClickListener implements View.OnClickListener {
    public final StatusSaverActivity activity;

    public StatusSaverSaveClickListener(StatusSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getFilesAdapter().downloadSelected();
        activity.setEditMode(false);
    }
}
