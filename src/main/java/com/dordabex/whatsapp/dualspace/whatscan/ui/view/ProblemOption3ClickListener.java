/*
 * Passes 3 to FeedBackActivity.updateOptionSelection on every tap. The activity holds the
 * selection state; this listener keeps only its reference to that activity.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

public final class ProblemOption3ClickListener implements View.OnClickListener {

    public final FeedBackActivity activity;

    public ProblemOption3ClickListener(FeedBackActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Selects option 3 on the owning activity. The clicked view is not used.
     */
    @Override
    public final void onClick(View v) {
        activity.updateOptionSelection(3);
    }
}
