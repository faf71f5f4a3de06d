/*
 * A base class with empty methods, so a caller overrides only the banner events it needs.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * The events of a banner load; each does nothing unless overridden. onClose comes when the
 * banner's ad closes.
 */
public class BannerAdCallback {
    public void onClose() {
    }

    public void onAdLoaded() {
    }

    /**
     * Carries the loaded AdView itself, which onAdLoaded does not.
     */
    public void onBannerLoaded(AdView adView) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
