/*
 * Thin facade over AdInitializer and InterstitialLoader. init copies each screen's slot list into
 * the initializer and gives every configured screen an empty linked list if it has none. isAdReady
 * asks the loader for the slot's ad. getInstance only returns the static field, which is null
 * until it is set.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ad layer: which slots each screen preloads, and whether a slot's interstitial is ready.
 * Made by AppInitializer.
 */
public final class AdManager3 {
    static AdManager3 instance;

    /** The slot whose interstitial loaded last. */
    public AdBidId loadedConfig = null;

    public static AdManager3 getInstance() {
        return instance;
    }

    /**
     * Registers the slots each screen preloads when it opens (BaseActivity); no screen is linked
     * to another. The listener is not used.
     */
    public void init(Context context, Map<Class<? extends Activity>, List<AdBidId>> config, Object listener) {
        AdInitializer initializer = AdInitializer.getInstance();
        // putAll replaces the slot list of any screen already present rather than merging with it.
        initializer.activityAds.putAll(config);
        for (Class<? extends Activity> cls : config.keySet()) {
            // Existing linked lists are kept, so calling init again does not clear links.
            if (!initializer.linkedActivities.containsKey(cls)) initializer.linkedActivities.put(cls, new ArrayList<>());
        }
    }

    /** A loaded, unexpired interstitial is waiting for this slot. */
    public boolean isAdReady(Context context, AdBidId adBidId) {
        return InterstitialLoader.getInstance().getAd(adBidId) != null;
    }
}
