/*
 * Callback for the end of an interstitial.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * The end of an interstitial. onAdClosed: the ad was shown and closed; onAdFinished: no ad was
 * shown (none ready, or the user is ad free), which by default continues like a close.
 */
public interface InterstitialCloseCallback {
    default void onAdClosed() {
    }

    /**
     * Override this to treat "no ad shown" differently from a close.
     */
    default void onAdFinished() {
        onAdClosed();
    }
}
