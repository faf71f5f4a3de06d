/*
 * A Runnable that makes sure the ad-group preference holds a value before it hands off to the
 * callback to move on.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;

/**
 * The end of the splash wait. An install that got no ad network group while waiting takes the
 * default one ("lt"); then the splash is left.
 */
public final class StartupDelayTask implements Runnable {
    public final AdManager2 manager;
    public final Activity activity;
    public final NavigationCallback callback;

    public StartupDelayTask(AdManager2 manager, Activity activity, NavigationCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The read defaults to an empty string, so a missing key and a stored empty value are both
        // treated as unset.
        if (AppUtils.getPrefString(activity, AdManager2.prefKey, "").isEmpty()) {
            // commit writes synchronously, so the value is stored before navigation starts.
            AppUtils.getEditor(activity).putString(AdManager2.prefKey, "lt").commit();
        }
        callback.onNavigate();
    }
}
