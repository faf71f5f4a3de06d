package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

public final class ContextSingletonProvider implements ValueProvider {
    public final Context context;

    public ContextSingletonProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        AppDatabase appDatabase;
        // Locking on the class lets only one thread create the instance. The first caller's
        // context builds it, and later contexts are ignored.
        synchronized (AppDatabase.class) {
            if (AppDatabase.instance == null) {
                AppDatabase.Builder builder = new AppDatabase.Builder(context);
                AppDatabase.instance = new AppDatabase(builder.context, builder.initialValues, builder.maxWeight, builder.clock, builder.resetOnChange, null);
            }
            appDatabase = AppDatabase.instance;
        }
        return appDatabase;
    }
}
