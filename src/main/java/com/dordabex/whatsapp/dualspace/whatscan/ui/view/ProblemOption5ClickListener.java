/*
 * Sends the constant 5 to FeedBackActivity.updateOptionSelection on each tap. The selection itself
 * lives in the activity, not in this listener.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

/**
 * Selects feedback option 5.
 */
public final class ProblemOption5ClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public ProblemOption5ClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.updateOptionSelection(5);
    }
}
