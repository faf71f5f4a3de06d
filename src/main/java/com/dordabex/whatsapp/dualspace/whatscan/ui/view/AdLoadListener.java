/*
 * Callback contract for one app-open ad, from the load result through showing, impression, click
 * and dismissal. onAdLoaded carries the loaded ad together with a millisecond value.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** The load and show events of an app-open ad. */
public interface AdLoadListener {
    void onAdFailedToLoad(LoadAdError error);

    void onAdLoaded(AppOpenAd ad, long adResponseMs);

    void onAdClicked();

    void onAdDismissed();

    void onAdFailedToShow(AdError error);

    void onAdImpression();

    void onAdShowed();

    /** The orientation the ad is requested for. */
    void onAdOrientation(int orientation);
}
