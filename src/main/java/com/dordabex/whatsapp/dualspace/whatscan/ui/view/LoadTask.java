/*
 * Runnable that optionally waits, then asks the AppOpenAdManager to load its app-open ad with the
 * application context of the current activity.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.os.SystemClock;

/** Loads the manager's app-open ad, when it has a slot for one, after delayMs. */
public final class LoadTask implements Runnable {
    public final AppOpenAdManager manager;
    public final int delayMs;

    public LoadTask(AppOpenAdManager manager, int delayMs) {
        this.manager = manager;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        // SystemClock.sleep blocks the running thread and ignores interrupts, so run this off the
        // main thread.
        if (delayMs > 0) SystemClock.sleep(delayMs);
        Activity activity = manager.currentActivity != null ? manager.currentActivity.get() : null;
        if (activity == null || manager.openAdConfig == null) return;
        manager.loadAd(activity.getApplicationContext(), manager.openAdConfig, manager.orientation, false, null);
    }
}
