/*
 * Supplies one shared DefaultBandwidthMeter and creates it on the first get, while holding the
 * lock on DefaultBandwidthMeter.class. Only that first call's context shapes the meter. Later
 * calls return the same instance, whatever context their provider holds.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

public final class ContextSingletonProvider implements ValueProvider {
    public final Context context;

    public ContextSingletonProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        DefaultBandwidthMeter bandwidthMeter;
        synchronized (DefaultBandwidthMeter.class) {
            if (DefaultBandwidthMeter.instance == null) {
                DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                DefaultBandwidthMeter.instance = new DefaultBandwidthMeter(builder.context, builder.initialValues, builder.maxWeight, builder.clock, builder.resetOnChange, null);
            }
            bandwidthMeter = DefaultBandwidthMeter.instance;
        }
        return bandwidthMeter;
    }
}
