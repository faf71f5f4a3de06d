/*
 * Holds two lazily created shared executors, and pairs any pool with the scheduler thread in a
 * TaskScheduler.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The shared executors, each made on first use. */
public final class ExecutorsRegistrar {
    /** The background pool. */
    public static final LazyValue<ScheduledExecutorService> BG_EXECUTOR = new LazyValue<>(FirebaseBackgroundExecutorProvider.instance);
    /** The single thread that times delayed work. */
    public static final LazyValue<ScheduledExecutorService> SCHEDULER = new LazyValue<>(Executors::newSingleThreadScheduledExecutor);

    /** The pool as a scheduled executor: delayed work waits on SCHEDULER, then runs on the pool. */
    public static ScheduledExecutorService scheduled(ExecutorService executor) {
        // Each call makes a new TaskScheduler, but every one shares the same SCHEDULER thread,
        // which is created on the first call.
        return new TaskScheduler(executor, SCHEDULER.get());
    }
}
