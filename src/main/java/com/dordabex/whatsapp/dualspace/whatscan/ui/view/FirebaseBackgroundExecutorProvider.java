/*
 * Provides a scheduled executor backed by a fixed pool of four threads. The threads come from a
 * NamedThreadFactory labelled "Firebase Background" and carry a StrictMode thread policy that logs
 * violations.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Build;
import android.os.StrictMode;

import java.util.concurrent.Executors;

public final class FirebaseBackgroundExecutorProvider implements ValueProvider {
    /**
     * Single shared provider instance. get() still builds a new pool on every call.
     */
    public static final FirebaseBackgroundExecutorProvider instance;

    static {
        instance = new FirebaseBackgroundExecutorProvider();
    }

    @Override
    public final Object get() {
        // Network detection is always on. Resource-mismatch detection is added from API 23 and
        // unbuffered-I/O detection from API 26, the levels at which those builder methods exist.
        StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder().detectNetwork();
        if (Build.VERSION.SDK_INT >= 23) {
            builder.detectResourceMismatches();
            if (Build.VERSION.SDK_INT >= 26) {
                builder.detectUnbufferedIo();
            }
        }

        return ExecutorsRegistrar.scheduled(Executors.newFixedThreadPool(4, new NamedThreadFactory("Firebase Background", 10, builder.penaltyLog().build())));
    }
}
