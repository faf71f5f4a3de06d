/*
 * Captures the activity, bid id and close callback at construction so the show can run later. run
 * passes all three unchanged to AdManager2.INSTANCE.showInterstitial.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;

/** Shows the interstitial once the loading dialog has run. */
public final class ShowInterstitialTask implements Runnable {
    public final Activity activity;
    public final AdBidId adBidId;
    public final InterstitialCloseCallback callback;

    public ShowInterstitialTask(Activity activity, AdBidId adBidId, InterstitialCloseCallback callback) {
        this.activity = activity;
        this.adBidId = adBidId;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdManager2.INSTANCE.showInterstitial(activity, adBidId, callback);
    }
}
