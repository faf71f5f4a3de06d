/*
 * Callback contract for presenting a full-screen ad, from the ready ad through show, impression,
 * click, dismissal or failure.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.AdError;

/** The show events of a full-screen ad; onAdFinished ends every show attempt. */
public interface AdShowListener {
    void onAdReady(AdResult result);

    void onAdShowed();

    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();

    void onAdFailedToShow(AdError error);

    void onAdFinished();
}
