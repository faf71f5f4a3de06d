/*
 * One callback for each app-wide lifecycle change: created, foreground, resumed, paused,
 * background and destroyed.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The app's lifecycle as AppOpenAdManager follows it (AppWhatsWeb reports foreground and background). */
public interface AppOpenListener {
    void onAppCreated();

    void onAppForeground();

    void onAppResumed();

    void onAppPaused();

    void onAppBackground();

    void onAppDestroyed();
}
