package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBackClickListener2 implements View.OnClickListener {
    public final FeedBackActivity activity;

    /**
     * Selects feedback option 1 whenever this listener's view is tapped.
     */
    @Override
    public final void onClick(View view) {
        int i;
        FeedBackActivity feedBackActivity = this.activity;
        int OPTION_NONE = FeedBackActivity.OPTION_NONE;
        Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
        i = 1;
        feedBackActivity.updateOptionSelection(i);
    }

    public FeedBackClickListener2(FeedBackActivity feedBackActivity) {
        super();
        this.activity = feedBackActivity;
    }
}
