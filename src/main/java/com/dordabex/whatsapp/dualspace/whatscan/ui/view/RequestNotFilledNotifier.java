/*
 * Runnable that tells its listener the request was not filled, passing the zone AdZones finds for
 * the request's zone id.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class RequestNotFilledNotifier implements Runnable {
    public final AdRequest request;
    public final AdRequestListener listener;

    public RequestNotFilledNotifier(AdRequest request, AdRequestListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onRequestNotFilled(AdZones.find(request.zoneId));
    }
}
