package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** A loaded rewarded ad. */
public interface RewardedLoadListener {
    void onAdLoaded(RewardedAd ad);
}
