/*
 * Immutable wrapper around one interstitial. isReady only checks that the reference is non-null,
 * not that the ad can still be shown.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded interstitial of an InterstitialController. */
public final class AdViewWrapper {
    public final InterstitialAd ad;

    public AdViewWrapper(InterstitialAd ad) {
        this.ad = ad;
    }

    public boolean isReady() {
        return ad != null;
    }
}
