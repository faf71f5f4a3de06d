/*
 * Binds a native ad's icon, headline, body and call to action into the big card's views and
 * registers those views with the NativeAdView, then attaches the ad. The caller posts it as a
 * Runnable.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Fills the big card from a native ad once the media view is laid out, then hands the ad to its
 * NativeAdView.
 */
public final class BindBigNativeAdTask implements Runnable {
    public final UniversalADView adView;
    public final NativeAd nativeAd;

    public BindBigNativeAdTask(UniversalADView adView, NativeAd nativeAd) {
        this.adView = adView;
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE keeps the icon's space, so the card's layout does not shift. The icon view
            // is then not registered.
            adView.bigIcon.setVisibility(View.INVISIBLE);
        } else {
            adView.nativeAdView.setIconView(adView.bigIcon);
            adView.bigIcon.setImageDrawable(icon.getDrawable());
        }
        adView.nativeAdView.setHeadlineView(adView.bigHeadline);
        adView.bigHeadline.setText(nativeAd.getHeadline());
        // An empty or null body leaves the body view unregistered and its text as it was. The call
        // to action below is handled the same way.
        if (!TextUtils.isEmpty(nativeAd.getBody())) {
            adView.nativeAdView.setBodyView(adView.bigDescribe);
            adView.bigDescribe.setText(nativeAd.getBody());
        }
        if (!TextUtils.isEmpty(nativeAd.getCallToAction())) {
            adView.nativeAdView.setCallToActionView(adView.bigDownloadButton);
            adView.bigDownloadButton.setText(nativeAd.getCallToAction());
        }
        // This call comes last, after every asset view above is registered on the NativeAdView.
        adView.nativeAdView.setNativeAd(nativeAd);
    }
}
