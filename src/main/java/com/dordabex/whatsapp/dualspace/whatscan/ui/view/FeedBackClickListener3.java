package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

public final class FeedBackClickListener3 implements View.OnClickListener {

    public final FeedBackActivity activity;

    public FeedBackClickListener3(FeedBackActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Selects option 3 on the owning activity. The clicked view is not used.
     */
    @Override
    public final void onClick(View v) {
        FeedBackActivity activity = this.activity;
        int OPTION_NONE = FeedBackActivity.OPTION_NONE;
        activity.updateOptionSelection(3);
    }
}
