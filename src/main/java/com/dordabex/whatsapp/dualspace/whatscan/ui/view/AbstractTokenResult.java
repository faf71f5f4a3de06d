/*
 * Declares a token result as three abstract getters, plus a builder that sets only the expiry
 * timestamp before building.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A token with its expiry and the response code of the request that gave it. */
public abstract class AbstractTokenResult {
    public abstract ResponseCode getResponseCode();

    public abstract String getToken();

    public abstract long getExpirationTimestamp();

    /**
     * Declares no constants, so code cannot name any response code value.
     */
    public enum ResponseCode {
    }

    public abstract static class Builder {
        public abstract AbstractTokenResult build();

        public abstract Builder setExpirationTimestamp(long expirationTimestamp);
    }
}
