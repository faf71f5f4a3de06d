/*
 * Any tap on the view this listener is set on finishes NotificationGuideActivity. The listener
 * keeps the activity it was built with and does nothing else.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.NotificationGuideActivity;

/**
 * A tap on the notification guide closes it, uncovering the settings screen below.
 */
public final class NotificationGuideClickListener implements View.OnClickListener {
    public final NotificationGuideActivity activity;

    public NotificationGuideClickListener(NotificationGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
