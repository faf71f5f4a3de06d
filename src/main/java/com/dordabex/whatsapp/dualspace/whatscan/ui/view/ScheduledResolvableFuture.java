/*
 * Pairs a resolvable future with a scheduled task. The constructor asks the supplier to schedule
 * work and keeps the returned ScheduledFuture, getDelay and compareTo report that task's timing,
 * and the task is cancelled once this future finishes.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.annotation.SuppressLint;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SuppressLint("RestrictedApi")
public class ScheduledResolvableFuture<V> extends AbstractResolvableFuture<V> implements ScheduledFuture<V> {

    public interface ScheduledFutureSupplier<T> {
        public ScheduledFuture<?> schedule(final ScheduleCallback<T> future);
    }

    public interface ScheduleCallback<T> {

    }

    public final ScheduledFuture<?> delegate;

    public ScheduledResolvableFuture(final ScheduledFutureSupplier<V> scheduledFutureSupplier) {
        delegate = scheduledFutureSupplier.schedule(new ScheduleCallback<V>() {
        });
    }

    /**
     * Runs on any completion. Cancelling an already finished task has no effect, and interruption
     * is passed on only if this future was cancelled with interruption.
     */
    @Override
    public void afterDone() {
        delegate.cancel(wasInterrupted());
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return delegate.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed o) {
        return delegate.compareTo(o);
    }
}
