/*
 * Produces ad signals only for a named placement. A request without a placement is answered
 * through reportError. requestPlacementSignal builds a default AdRequest and calls
 * QueryInfo.generate, passing a QueryInfoCallback that wraps the caller's handler, the stored
 * listener and the extras.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

/**
 * A Google Mobile Ads provider.
 */
public class GmaSignalProvider extends SignalProviderBase implements SignalProvider {

    public ResultListener<QueryInfo> listener;

    public GmaSignalProvider(ResultListener<QueryInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void requestSignal(final Context context, final boolean interstitial, final SignalHandler signalHandler, SignalRequestExtras info) {
        // No signal is ever generated on this path; the message, handler and extras are passed to
        // reportError.
        reportError("GMA v2000 - SCAR signal retrieval without a placementId not relevant", signalHandler, info);
    }

    @Override
    public void requestPlacementSignal(final Context context, final String placementId, final boolean interstitial, final SignalHandler signalHandler, SignalRequestExtras info) {

        final AdRequest request = new AdRequest.Builder().build();
        // Any request that is not interstitial is treated as rewarded.
        AdFormat adFormat = interstitial ?  AdFormat.INTERSTITIAL: AdFormat.REWARDED;
        QueryInfo.generate(context, adFormat, request, new QueryInfoCallback(placementId, new SignalResultCallback<>(signalHandler, listener, info)));
    }
}
