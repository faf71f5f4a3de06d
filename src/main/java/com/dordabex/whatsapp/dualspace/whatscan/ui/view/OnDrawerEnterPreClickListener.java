/*
 * Opens SubscribeActivity from the drawer with an intent that carries no extras, so unlike
 * PremiumDialog it passes no PARAM_MONTHLY_PLAN choice to the subscribe screen.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity;

/** The drawer's premium entry: opens the subscribe screen. */
public final class OnDrawerEnterPreClickListener implements View.OnClickListener {
    /**
     * The activity that owns the drawer and starts the subscribe screen.
     */
    public final MainActivity activity;

    public OnDrawerEnterPreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SubscribeActivity.class));
    }
}
