package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Build;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity;

public final class StatusSaverClickListener implements View.OnClickListener {

    public final StatusSaverActivity activity;

    @Override
    public final void onClick(View view) {
        // Without storage access (from Android 11 the granted folder), a click asks for permission
        // and does not change the mode.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? StorageAccess.hasPathPermission() : PermissionHelper.hasStorageAccess())) {
            activity.requestStoragePermission();
        } else {
            try {
                // Edit mode is only entered when at least one file is listed. Any exception here
                // leaves the mode unchanged.
                if (activity.getFilesAdapter().getItemCount() > 0) {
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
