/*
 * Forwards the subscribe click to the activity: whatever pickedProduct returns is passed straight
 * to purchase, so choosing and buying both live in SubscribeActivity.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity;

/**
 * The subscribe button: buys the picked plan (yearly unless monthly was picked). Without product
 * details from the store nothing happens.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final SubscribeActivity activity;

    public SubscribeClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.purchase(activity.pickedProduct());
    }
}
