/*
 * Click handler that turns off multi-select mode on the SavedFilesActivity it was built with.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity;

public final class SavedFilesCloseClickListener implements View.OnClickListener {

    public final SavedFilesActivity activity;

    @Override
    public final void onClick(View view) {
        // This runs on every click, even when multi-select is already off.
        activity.setMultiSelectMode(false);
    }

    public SavedFilesCloseClickListener(SavedFilesActivity activity) {
        this.activity = activity;
    }
}
