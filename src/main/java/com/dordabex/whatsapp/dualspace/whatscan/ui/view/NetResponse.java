/*
 * All fields are final and are set once by the constructor. The two times are in milliseconds, so
 * receivedResponseAtMillis minus sentRequestAtMillis is the round trip, for example 1500 - 1200 =
 * 300 ms. headers is assigned as given, not copied.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Map;

/** What a request got back: success, code, message, headers, body and two timings. */
public class NetResponse {
    public final boolean isSuccessful;
    public final int code;
    public final String message;
    public final Map<String, String> headers;
    public final String body;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    public NetResponse(boolean isSuccessful, int code, String message, Map<String, String> headers, String body, long sentRequestAtMillis, long receivedResponseAtMillis) {
        this.isSuccessful = isSuccessful;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
    }
}
