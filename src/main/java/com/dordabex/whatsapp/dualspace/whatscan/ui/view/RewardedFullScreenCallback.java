package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** The show events of a rewarded ad; none needs acting on. */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final RewardedAdLoadCallback loadCallback;

    public RewardedFullScreenCallback(RewardedAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
