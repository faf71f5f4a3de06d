/*
 * Pairs a load callback with a FullScreenContentCallback that overrides nothing, so every show
 * event falls to the base class's empty methods until a screen sets its own.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The show events of an interstitial until the screen showing it sets its own
 * (AdSessionState); none needs acting on.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public InterstitialFullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
