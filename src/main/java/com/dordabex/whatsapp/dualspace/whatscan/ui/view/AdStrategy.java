/*
 * Lazily created singleton that reads this install's ad mode from preferences and keeps the list
 * of screens that skip preloading. The splash screen is the only entry it adds itself.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.content.Context;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * How screens preload ads: the ad network group of this install ("lt" or "at", stored under
 * AdManager2.prefKey; empty until assigned) and the screens that preload nothing.
 */
public final class AdStrategy {
    private static AdStrategy instance;

    /**
     * Public and mutable, so other code may add screens to it; it is not synchronized.
     */
    public final List<Class<? extends Activity>> excludedActivities = new ArrayList<>();

    private AdStrategy() {
        excludedActivities.add(SplashActivity.class);
    }

    public static synchronized AdStrategy getInstance() {
        if (instance == null) instance = new AdStrategy();
        return instance;
    }

    public String getMode(Context context) {
        // Reads preferences on every call, so a newly stored group is seen at once. It returns an
        // empty string when none is stored.
        return AppUtils.getPrefString(context, AdManager2.prefKey, "");
    }
}
