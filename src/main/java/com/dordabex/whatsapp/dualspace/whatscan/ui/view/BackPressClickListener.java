/*
 * Routes the icon tap to the activity's onBackPressed, so whatever that activity does for the
 * system back key also happens for this icon.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.view.View;

/**
 * Back icon of the status saver, saved statuses and direct chat screens: the same as the system
 * back, so a screen in a select mode leaves that mode first.
 */
public final class BackPressClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackPressClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
