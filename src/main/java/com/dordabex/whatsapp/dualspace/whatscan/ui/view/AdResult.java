/*
 * Immutable holder for the ad picked for display. Both references are stored as given; nothing
 * checks that they fit the format or that exactly one is non-null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The ad about to be shown: an app-open ad or an interstitial. */
public final class AdResult {
    public final FullScreenAdType format;
    public final AppOpenAd appOpenAd;
    public final InterstitialAd interstitialAd;

    public AdResult(FullScreenAdType format, AppOpenAd appOpenAd, InterstitialAd interstitialAd) {
        this.format = format;
        this.appOpenAd = appOpenAd;
        this.interstitialAd = interstitialAd;
    }
}
