/*
 * Holds the HttpClient it is given; it has no behaviour beyond that field.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Sends events through client. */
public class EventHandler {
    public final HttpClient client;

    public EventHandler(HttpClient client) {
        this.client = client;
    }
}
