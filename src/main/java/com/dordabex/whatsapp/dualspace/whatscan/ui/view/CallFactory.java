/*
 * Holds the HTTP client that calls are created against.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Makes calls through client. */
public class CallFactory {
    public final HttpClient client;

    public CallFactory(HttpClient client) {
        this.client = client;
    }
}
