/*
 * Each get call builds a new fixed-size thread pool, hands it to ExecutorsRegistrar.scheduled and
 * returns what that gives back; threads come from a NamedThreadFactory given a StrictMode policy.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.StrictMode;

import java.util.concurrent.Executors;

public final class BackgroundExecutorSupplier implements ValueProvider {
    public static final BackgroundExecutorSupplier INSTANCE = new BackgroundExecutorSupplier();

    @Override
    public final Object get() {
        // The pool has at least two threads: one core gives 2, eight cores give 8.
        int max = Math.max(2, Runtime.getRuntime().availableProcessors());
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        return ExecutorsRegistrar.scheduled(Executors.newFixedThreadPool(max, new NamedThreadFactory("Firebase Lite", 0, policy)));
    }
}
