/*
 * Acknowledges a Play purchase when run as a Callable: call() sends the purchase token and the
 * bundle from zzb.zzc(params, clientVersion) to the billing service through zzd, then copies the
 * response code and debug message from the returned bundle into a new BillingResponse for the
 * listener. If the service call throws, the error is logged and the listener gets
 * BillingResults.serviceError instead. call() returns null on both paths.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {
    public final PlayBillingClient billingClient;
    public final AcknowledgeParams params;
    public final AcknowledgeListener listener;

    public AcknowledgePurchaseCallable(PlayBillingClient billingClient, AcknowledgeParams params, AcknowledgeListener listener) {
        this.billingClient = billingClient;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        Bundle bundle;
        PlayBillingClient billingClient = this.billingClient;
        AcknowledgeParams params = this.params;
        AcknowledgeListener listener = this.listener;
        // A missing client fails here with NullPointerException, before any field of it is read.
        Objects.requireNonNull(billingClient);
        try {
            // Any exception from this call is caught below, including one from a null service
            // field, so the listener always gets a result.
            bundle = billingClient.service.zzd(9, billingClient.context.getPackageName(), params.purchaseToken, zzb.zzc(params, billingClient.clientVersion));
        } catch (Exception e) {
            zzb.zzp("BillingClient", "Error acknowledge purchase!", e);
            listener.onResult(BillingResults.serviceError);
            return null;
        }
        // Both values come from the same bundle. They go into a fresh BillingResponse, so each
        // call hands the listener its own result object.
        int responseCode = zzb.zzb(bundle, "BillingClient");
        String debugMessage = zzb.zzk(bundle, "BillingClient");
        BillingResponse response = new BillingResponse();
        response.responseCode = responseCode;
        response.debugMessage = debugMessage;
        listener.onResult(response);
        return null;
    }
}
