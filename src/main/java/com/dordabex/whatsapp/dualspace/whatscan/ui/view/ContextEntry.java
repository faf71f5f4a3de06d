/*
 * Tracks one id's start flag and last refresh time; start must be called before a plain refresh
 * has any effect.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

/** The config controller of one app id: started once, then refreshed on request. */
public class ContextEntry {
    public final Context context;
    public final int id;
    public boolean started;
    /** When the config was last refreshed (ms), 0 before the first refresh. */
    public long lastRefreshTime;

    public ContextEntry(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    public void start() {
        started = true;
    }

    /** Refreshes once started, or at any time when forced. */
    public void refresh(boolean force) {
        if (started || force) {
            // This is wall-clock time, so it shifts if the device clock is changed. A refresh
            // before start without force leaves it unchanged.
            lastRefreshTime = System.currentTimeMillis();
        }
    }
}
