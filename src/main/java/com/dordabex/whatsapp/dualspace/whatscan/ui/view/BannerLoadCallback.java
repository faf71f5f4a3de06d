/*
 * Sits between the banner loader and a caller's BannerAdCallback. For each outcome it first
 * updates the UniversalADView's containers, then forwards the same event. Every forward is skipped
 * when no caller callback was given. onAdLoaded only forwards; the banner is placed in
 * onBannerLoaded.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Puts a loaded banner in its UniversalADView in place of the house promotion, or leaves the
 * promotion when no banner fills; then passes the event on to the caller's callback.
 */
public class BannerLoadCallback extends BannerAdCallback {
    public final UniversalADView adContainer;
    public final AdBidId adBidId;
    public final BannerAdCallback callback;

    public BannerLoadCallback(UniversalADView adContainer, AdBidId adBidId, BannerAdCallback callback) {
        this.adContainer = adContainer;
        this.adBidId = adBidId;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) callback.onAdLoaded();
    }

    @Override
    public void onBannerLoaded(AdView adView) {
        adContainer.adView = adView;
        // The banner is kept in adViews under adBidId as well as in adView.
        adContainer.adViews.put(adBidId, adView);
        // Both promotion cards are hidden, so only the banner shows. The banner container's own
        // visibility is not changed here.
        adContainer.smallContainer.setVisibility(View.GONE);
        adContainer.bigContainer.setVisibility(View.GONE);
        if (callback != null) callback.onBannerLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only the banner container is hidden. The promotion cards keep whatever visibility they
        // already had.
        adContainer.bannerContainer.setVisibility(View.GONE);
        if (callback != null) callback.onAdFailedToLoad(error);
    }

    @Override
    public void onAdOpened() {
        if (callback != null) callback.onAdOpened();
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            // The caller gets both close events, onAdClosed first and then onClose.
            callback.onAdClosed();
            callback.onClose();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) callback.onAdClicked();
    }
}
