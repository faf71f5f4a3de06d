/*
 * Calls finish directly instead of onBackPressed, so the feedback activity closes without going
 * through its back handling.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

/**
 * The feedback screen's back button: leaves without submitting.
 */
public final class BackClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public BackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
