/*
 * Passes its builder straight to HttpClient and adds nothing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The client NetworkManager uses. */
public class DefaultHttpClient extends HttpClient {
    public DefaultHttpClient(Builder builder) {
        super(builder);
    }
}
