/*
 * Runs the wrapped task on the calling thread. An exception from the task propagates to whatever
 * runs this runnable.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Runs the task of a scheduled future. */
public class CallbackTask implements Runnable {
    public final Runnable task;
    public final ScheduledResolvableFuture.ScheduleCallback callback;

    public CallbackTask(Runnable task, ScheduledResolvableFuture.ScheduleCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        task.run();
    }
}
