/*
 * Handles the rating dialog's negative answer. It logs a "rating"/"not_really" event, opens
 * FeedBackActivity from the dialog's activity and then dismisses the dialog.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

public final class NotReallyClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public final void onClick(View view) {
        RatingDialog dialog = this.dialog;
        NullChecks.checkNotNullParameter(dialog, "this$0");
        Analytics.logEvent("rating", "not_really");
        dialog.activity.startActivity(new Intent(dialog.activity, FeedBackActivity.class));
        dialog.dismiss();
    }

    public NotReallyClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
