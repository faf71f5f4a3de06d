/*
 * Shared constant replies. serviceError is a single mutable object, so a change to its fields
 * reaches every user.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class BillingResults {
    /** The reply used when the billing service call failed: the general error code 6. */
    public static final BillingResponse serviceError = new BillingResponse();

    static {
        serviceError.responseCode = 6;
        serviceError.debugMessage = "";
    }
}
