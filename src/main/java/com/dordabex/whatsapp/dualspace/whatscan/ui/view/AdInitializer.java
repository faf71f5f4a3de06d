/*
 * Process-wide singleton that holds, per screen class, the ad slots to preload and the screens
 * linked to it. loadAds asks the interstitial loader to load each given slot.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The slots each screen preloads ("lt" mode), and their loading.
 */
public final class AdInitializer {
    private static AdInitializer instance;

    /**
     * Plain HashMaps filled by AdManager3.init and not synchronized.
     */
    public final Map<Class<? extends Activity>, List<AdBidId>> activityAds = new HashMap<>();
    /** The screens whose slots a screen preloads too. */
    public final Map<Class<? extends Activity>, List<Class<? extends Activity>>> linkedActivities = new HashMap<>();

    public static synchronized AdInitializer getInstance() {
        if (instance == null) instance = new AdInitializer();
        return instance;
    }

    /**
     * Runs AppInitializer.initialize before creating the instance, so app-level setup comes first.
     */
    public static void ensureInitialized() {
        AppInitializer.initialize();
        getInstance();
    }

    public void loadAds(Context context, List<AdBidId> slots) {
        for (AdBidId slot : slots) {
            // No load listener is passed, so results reach callers only through the loader. An
            // empty list loads nothing.
            InterstitialLoader.getInstance().loadAd(context, slot, null);
        }
    }
}
