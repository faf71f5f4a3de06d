/*
 * A base for ad sources. It holds the context and the callback, and each subclass reports its
 * placement id and its source and slot types as byte codes.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

/** Provides ads for one placement and reports to callback. */
public abstract class BaseAdProvider {
    public final Context context;
    public final ProviderCallback callback;

    public BaseAdProvider(Context context, ProviderCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract String getPlacementId();

    public abstract byte getSourceType();

    public abstract byte getSlotType();
}
