/*
 * One of six FeedBackActivity listeners that differ only in the constant given to
 * updateOptionSelection. This one passes 1, and the activity decides which row that number means.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

public final class ProblemOption1ClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    /**
     * Selects feedback option 1 whenever this listener's view is tapped.
     */
    @Override
    public final void onClick(View view) {
        activity.updateOptionSelection(1);
    }

    public ProblemOption1ClickListener(FeedBackActivity feedBackActivity) {
        super();
        this.activity = feedBackActivity;
    }
}
