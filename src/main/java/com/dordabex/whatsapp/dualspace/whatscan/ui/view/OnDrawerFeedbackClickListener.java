/*
 * Starts FeedBackActivity from the drawer with a plain explicit intent that sets no flags or
 * extras, so the feedback screen gets no context about where it was opened from.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

/** The drawer's feedback entry. */
public final class OnDrawerFeedbackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnDrawerFeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }
}
