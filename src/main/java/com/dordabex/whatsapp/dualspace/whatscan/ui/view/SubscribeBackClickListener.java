/*
 * Click listener that routes a view click to the subscribe activity's back handling.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity;

public final class SubscribeBackClickListener implements View.OnClickListener {
    public final SubscribeActivity activity;

    @Override
    public final void onClick(View view) {
        // A back button therefore behaves like the system Back key.
        activity.onBackPressed();
    }

    public SubscribeBackClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }
}
