/*
 * Holds one interstitial slot. load goes through InterstitialLoader and keeps the ad in adView;
 * refresh drops an expired ad and sets status -1, which needsReload reads as true.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** One interstitial slot of AdManager ("at" mode): loads it and holds the loaded ad. */
public class InterstitialController {
    public final AdBidId config;
    /**
     * Read when a load succeeds, so it may be set after load is called.
     */
    public InterstitialCallback callback;
    private AdViewWrapper adView;

    public InterstitialController(AdBidId config) {
        this.config = config;
    }

    /** Nothing is loading and no unexpired ad is held. */
    public boolean needsReload() {
        // Status 0 gives false, status 1 gives true once expired, and other values, such as -1,
        // give true.
        return config.status != 0 && (config.status != 1 || config.isExpired());
    }

    public void load(Context context) {
        // Only success is overridden, so a failed load leaves adView and callback untouched.
        InterstitialLoader.getInstance().loadAd(context, config, new InterstitialCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                adView = new AdViewWrapper(interstitialAd);
                if (callback != null) callback.onAdLoaded(interstitialAd);
            }
        });
    }

    public int getLoadState() {
        return config.status;
    }

    /** Drops an expired ad, so the slot loads again. */
    public void refresh() {
        if (config.isExpired()) {
            adView = null;
            config.setStatus(-1);
        }
    }

    public AdViewWrapper getAdView() {
        return adView;
    }
}
