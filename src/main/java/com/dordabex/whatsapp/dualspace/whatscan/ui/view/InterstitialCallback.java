/*
 * Load-outcome callback for interstitials.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The result of an interstitial load; a failure does nothing unless overridden. */
public abstract class InterstitialCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    /**
     * error can be null, as InterstitialLoader passes when it has no slot.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
