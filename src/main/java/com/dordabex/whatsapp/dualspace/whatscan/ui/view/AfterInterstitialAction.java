/*
 * Starts the direct chat screen from the MainActivity given at construction, once an interstitial
 * reports that it closed. The intent names DirectChatActivity explicitly, so no other screen can
 * receive it.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.direct.DirectChatActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;

/** Opens direct chat once the interstitial before it is over. */
public final class AfterInterstitialAction implements InterstitialCloseCallback {
    public final MainActivity activity;

    public AfterInterstitialAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, DirectChatActivity.class));
    }
}
