/*
 * Turns the Mobile Ads full-screen callbacks into the matching AdLoadListener calls, one for one.
 * Every event is dropped when no listener was given.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Passes an app-open ad's show events to its load listener. */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AdLoadListener listener;

    public AppOpenFullScreenCallback(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal reaches the listener as onAdDismissed. An ad that never shows reports
        // onAdFailedToShow instead.
        if (listener != null) listener.onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // The SDK's AdError is passed through unchanged, so the listener can read its code and
        // message.
        if (listener != null) listener.onAdFailedToShow(error);
    }

    @Override
    public void onAdImpression() {
        if (listener != null) listener.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (listener != null) listener.onAdShowed();
    }
}
