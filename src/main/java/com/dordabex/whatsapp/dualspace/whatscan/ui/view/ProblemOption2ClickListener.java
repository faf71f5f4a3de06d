/*
 * Passes the constant 2 to FeedBackActivity.updateOptionSelection. A repeat tap passes 2 again, so
 * whether that toggles or keeps the choice is up to the activity.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

public final class ProblemOption2ClickListener implements View.OnClickListener {

    public final FeedBackActivity activity;

    /**
     * Every click selects feedback type 2, whatever view was clicked.
     */
    @Override
    public final void onClick(View view) {
        activity.updateOptionSelection(2);
    }

    public ProblemOption2ClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }
}
