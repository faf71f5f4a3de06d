/*
 * Process-wide store of loaded interstitials, keyed by slot. loadAd asks AdLoader for an ad from
 * the slot's three unit ids; on success it keeps the ad in the map and marks the slot as
 * AdManager3's loaded config. getAd returns the ad only while the slot's status is 1 and it has
 * not expired. take also removes the ad and sets status -1, so the slot can load again.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the interstitial of a slot and keeps it until it is shown.
 */
public final class InterstitialLoader {
    /**
     * Created eagerly with the class, so every caller shares the same map.
     */
    private static final InterstitialLoader instance = new InterstitialLoader();
    private final Map<AdBidId, InterstitialAd> loaded = new HashMap<>();

    public static InterstitialLoader getInstance() {
        return instance;
    }

    /** Without a slot nothing loads, and the callback hears a failure. */
    public void loadAd(Context context, AdBidId config, InterstitialCallback callback) {
        if (config == null) {
            // Callers' failure handlers must accept a null error here.
            if (callback != null) callback.onAdFailedToLoad(null);
            return;
        }
        String first = config.getFirstUnitId();
        String second = config.getSecondUnitId();
        String third = config.getThirdUnitId();
        // The unit picked by AdLoader.firstNonEmpty goes first, and all three ids are passed
        // along.
        AdLoader.loadInterstitialAd(context, config, AdLoader.firstNonEmpty(first, second, third), first, second, third, false,
                new InterstitialCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // A second load for the same slot replaces the earlier ad in the map.
                        loaded.put(config, interstitialAd);
                        AdManager3.getInstance().loadedConfig = config;
                        if (callback != null) callback.onAdLoaded(interstitialAd);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (callback != null) callback.onAdFailedToLoad(error);
                    }
                });
    }

    /** The slot's loaded, unexpired interstitial, or null. */
    public InterstitialAd getAd(AdBidId config) {
        if (config == null || config.status != 1 || config.isExpired()) return null;
        return loaded.get(config);
    }

    /** Removes and returns the slot's interstitial; the slot may load again. */
    public InterstitialAd take(AdBidId config) {
        InterstitialAd ad = getAd(config);
        if (ad != null) {
            loaded.remove(config);
            config.setStatus(-1);
        }
        return ad;
    }
}
