/*
 * Callback told which zone's ad request came back without an ad.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface AdRequestListener {
    void onRequestNotFilled(AdColonyZoneWrapper zone);
}
