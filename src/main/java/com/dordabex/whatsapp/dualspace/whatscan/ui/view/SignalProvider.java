/*
 * Two request entry points that differ only in the placement id. Both answer through the given
 * SignalHandler and pass SignalRequestExtras along.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

/** Collects ad signals for a request, with or without a placement id. */
public interface SignalProvider {
    void requestSignal(Context context, boolean interstitial, SignalHandler signalHandler, SignalRequestExtras info);

    void requestPlacementSignal(Context context, String placementId, boolean interstitial, SignalHandler signalHandler, SignalRequestExtras info);
}
