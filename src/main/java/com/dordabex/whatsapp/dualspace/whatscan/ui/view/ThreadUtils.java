/*
 * Queues runnables on the main thread through one shared Handler, so they run later even when
 * posted from the main thread.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnMain(Runnable runnable) {
        MAIN.post(runnable);
    }
}
