/*
 * Callback that receives the billing response of an acknowledge request.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface AcknowledgeListener {
    void onResult(BillingResponse response);
}
