/*
 * Holds the guide activity. A click finishes it, which returns to the screen below it in the task.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide.StatusSaverGuideActivity;

/**
 * Closes the status saver guide.
 */
public final class StatusSaverGuideBackClickListener implements View.OnClickListener {
    public final StatusSaverGuideActivity activity;

    public StatusSaverGuideBackClickListener(StatusSaverGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
