/*
 * Launches StatusSavedFilesActivity with an explicit intent and no flags. The status saver stays
 * below it in the back stack.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity;

/**
 * Saved icon of the status saver: opens the list of saved statuses.
 */
public final class StatusSaverSavedFilesClickListener implements View.OnClickListener {
    public final StatusSaverActivity activity;

    public StatusSaverSavedFilesClickListener(StatusSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, StatusSavedFilesActivity.class));
    }
}
