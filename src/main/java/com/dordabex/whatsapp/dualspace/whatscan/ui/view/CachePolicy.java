/*
 * Fixed cache rules copied from a mutable Builder. noCache is false unless set.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** How a request may use the HTTP cache. */
public class CachePolicy {
    public final boolean noCache;

    public CachePolicy(Builder builder) {
        this.noCache = builder.noCache;
    }

    public static class Builder {
        public boolean noCache;
    }
}
