package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

public final class ContextSingletonProvider implements ValueProvider {
    public final Context context;

    public ContextSingletonProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        FixedList<Long> defaultValues = DefaultBandwidthMeter.DEFAULT_VALUES;
        DefaultBandwidthMeter appDatabase;
        // Locking on the class lets only one thread create the instance. The first caller's
        // context builds it, and later contexts are ignored.
        synchronized (DefaultBandwidthMeter.class) {
            if (DefaultBandwidthMeter.instance == null) {
                DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                DefaultBandwidthMeter.instance = new DefaultBandwidthMeter(builder.context, builder.initialValues, builder.maxWeight, builder.clock, builder.resetOnChange, null);
            }
            appDatabase = DefaultBandwidthMeter.instance;
        }
        return appDatabase;
    }
}
