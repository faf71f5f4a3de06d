/*
 * Shows a slot's interstitial and keeps the slot refilled. It takes the ad out of the loader and
 * requests a replacement when no ad was available or after a shown ad is dismissed. lastShowTime
 * records the moment of the last show call, and any callback may be null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Shows interstitials and remembers when the last one was shown.
 */
public final class AdSessionState {
    public static long lastShowTime = 0L;

    /**
     * Shows the slot's interstitial; the callback hears onAdClosed when it closes, or
     * onAdFinished when there was none to show. The slot loads its next ad once this one is used.
     */
    public static void showInterstitial(Activity activity, AdBidId adBidId, InterstitialCloseCallback callback) {
        InterstitialAd ad = InterstitialLoader.getInstance().take(adBidId);
        if (ad == null) {
            if (callback != null) callback.onAdFinished();
            // With no ad, the callback fires at once and the reload request comes after it.
            InterstitialLoader.getInstance().loadAd(activity.getApplicationContext(), adBidId, null);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (callback != null) callback.onAdClosed();
                // The application context is passed so the loader does not keep the activity
                // alive.
                InterstitialLoader.getInstance().loadAd(activity.getApplicationContext(), adBidId, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // A failed show ends the attempt with onAdFinished but requests no new ad.
                if (callback != null) callback.onAdFinished();
            }
        });
        // The stamp is taken before show, so it also counts attempts that then fail to show.
        lastShowTime = System.currentTimeMillis();
        ad.show(activity);
    }
}
