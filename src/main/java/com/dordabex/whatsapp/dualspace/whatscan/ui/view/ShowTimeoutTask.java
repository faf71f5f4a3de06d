/*
 * Connects the manager's loaded interstitial to an AdShowListener. The loading dialog is cleared
 * first. Then either the failure path runs at once, or a FullScreenContentCallback is attached
 * before show so that every later event reaches the listener. The manager's isShowingAd and
 * interstitialAd are shared state that this task resets whenever the ad ends, by dismissal or by
 * failure, and every ending path finishes with onAdFinished.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Runs a moment after AdDialog appeared: closes it and shows the manager's interstitial, whose
 * events go to the listener.
 */
public final class ShowTimeoutTask implements Runnable {
    public final AppOpenAdManager manager;
    public final AdShowListener listener;
    public final Activity activity;

    public ShowTimeoutTask(AppOpenAdManager manager, AdShowListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AdDialog.current != null && AdDialog.current.isShowing()) AdDialog.current.dismiss();
        // The reference is cleared even when the dialog was not showing, so no stale dialog is
        // kept.
        AdDialog.current = null;
        InterstitialAd ad = manager.interstitialAd;
        // With no loaded ad, or with a finishing activity, nothing is shown. The listener gets a
        // failure with a null error, then onAdFinished.
        if (ad == null || activity.isFinishing()) {
            manager.isShowingAd = false;
            if (listener != null) {
                listener.onAdFailedToShow(null);
                listener.onAdFinished();
            }
            return;
        }
        // The callback is attached before show so the showed and impression events are not missed.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override public void onAdShowedFullScreenContent() { if (listener != null) listener.onAdShowed(); }
            @Override public void onAdImpression() { if (listener != null) listener.onAdImpression(); }
            @Override public void onAdClicked() { if (listener != null) listener.onAdClicked(); }
            @Override public void onAdDismissedFullScreenContent() {
                manager.isShowingAd = false;
                // The ad is dropped after one use. The next run therefore takes the no-ad branch
                // unless the manager has loaded a new one.
                manager.interstitialAd = null;
                if (listener != null) {
                    listener.onAdDismissed();
                    listener.onAdFinished();
                }
            }
            @Override public void onAdFailedToShowFullScreenContent(AdError error) {
                manager.isShowingAd = false;
                manager.interstitialAd = null;
                if (listener != null) {
                    listener.onAdFailedToShow(error);
                    listener.onAdFinished();
                }
            }
        });
        ad.show(activity);
    }
}
