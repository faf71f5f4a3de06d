package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity;

public final class StatusSaverClickListener implements View.OnClickListener {

    public final StatusSaverActivity activity;

    @Override
    public final void onClick(View view) {
        // Without storage access, a click asks for permission and does not change the mode.
        if (!PermissionHelper.hasStorageAccess()) {
            activity.requestStoragePermission();
        } else {
            try {
                // Edit mode is only entered when at least one file is listed. Any exception here
                // leaves the mode unchanged.
                if (activity.getFilesAdapter().getFileCount() > 0) {
                    activity.setEditMode(true);
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }

    public StatusSaverClickListener(StatusSaverActivity activity) {
        this.activity = activity;
    }
}
