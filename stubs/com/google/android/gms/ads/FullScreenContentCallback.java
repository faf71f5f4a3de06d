// Stand-in for AdMob's FullScreenContentCallback (com.google.android.gms.ads): the show events of a full-screen
// ad; every hook does nothing unless overridden. Never called, since the stand-in ads never load.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
