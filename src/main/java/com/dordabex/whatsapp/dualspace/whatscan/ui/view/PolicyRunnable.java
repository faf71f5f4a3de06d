/*
 * Wraps a task so that it runs with its factory's thread priority and StrictMode policy.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Process;
import android.os.StrictMode;

/** Runs a task with its factory's thread priority and StrictMode policy. */
public class PolicyRunnable implements Runnable {
    public final NamedThreadFactory factory;
    public final Runnable runnable;

    public PolicyRunnable(NamedThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Both settings are applied inside run, on the executing thread, before the task; a null
        // threadPolicy leaves that thread's current policy in place.
        Process.setThreadPriority(factory.priority);
        if (factory.threadPolicy != null) {
            StrictMode.setThreadPolicy(factory.threadPolicy);
        }
        runnable.run();
    }
}
