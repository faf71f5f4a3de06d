/*
 * Only declares FetchResponse, the holder that a fetch fills with its configs and status.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Fetches configs; a FetchResponse is what one fetch gave. */
public class FetchHandler {
    public static class FetchResponse {
        /** The fetched configs, or null when the fetch brought none. */
        public ConfigContainer configs;
        public int status;
    }
}
