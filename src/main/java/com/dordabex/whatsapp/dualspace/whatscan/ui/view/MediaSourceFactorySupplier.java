/*
 * Each get() returns a new MediaSource.Factory, and get() does not read the stored context.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

/** Gives a player its media source factory. */
public final class MediaSourceFactorySupplier implements Supplier<MediaSource.Factory> {
    public final Context context;

    public MediaSourceFactorySupplier(Context context) {
        this.context = context;
    }

    @Override
    public MediaSource.Factory get() {
        // Callers receive a distinct instance on every call.
        return new MediaSource.Factory();
    }
}
