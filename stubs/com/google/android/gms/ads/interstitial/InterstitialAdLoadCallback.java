// Stand-in for AdMob's InterstitialAdLoadCallback (com.google.android.gms.ads.interstitial): the load result of
// InterstitialAd.load; both hooks do nothing unless overridden.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
