/*
 * Closes the storage guide screen on a tap, using the activity reference given at construction.
 * StorageAllowListener starts the guide right after the app details settings page, so finishing it
 * reveals that page.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.StorageGuideActivity;

/**
 * A tap on the storage guide closes it, uncovering the settings screen below.
 */
public final class StorageGuideClickListener implements View.OnClickListener {
    public final StorageGuideActivity activity;

    public StorageGuideClickListener(StorageGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
