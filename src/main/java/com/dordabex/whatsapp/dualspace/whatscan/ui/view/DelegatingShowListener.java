/*
 * Wraps an AdShowListener so ad code can report every show event without checking for a listener:
 * each callback is forwarded unchanged when delegate is set and dropped when it is null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.AdError;

/** Passes show events on to a listener that may be null. */
public class DelegatingShowListener implements AdShowListener {
    /**
     * May be null; it is fixed at construction, so a wrapper built with null stays silent for its
     * whole life.
     */
    public final AdShowListener delegate;

    public DelegatingShowListener(AdShowListener delegate) {
        this.delegate = delegate;
    }

    @Override public void onAdReady(AdResult result) { if (delegate != null) delegate.onAdReady(result); }
    @Override public void onAdShowed() { if (delegate != null) delegate.onAdShowed(); }
    @Override public void onAdImpression() { if (delegate != null) delegate.onAdImpression(); }
    @Override public void onAdClicked() { if (delegate != null) delegate.onAdClicked(); }
    @Override public void onAdDismissed() { if (delegate != null) delegate.onAdDismissed(); }
    @Override public void onAdFailedToShow(AdError error) { if (delegate != null) delegate.onAdFailedToShow(error); }
    @Override public void onAdFinished() { if (delegate != null) delegate.onAdFinished(); }
}
