/*
 * Adapts two executors into one ScheduledExecutorService. Immediate work goes straight to
 * executor, while every scheduled call asks scheduler for the timing and wraps the result in
 * ScheduledResolvableFuture. The lifecycle methods, shutdown through awaitTermination, touch only
 * executor, so scheduler keeps running after shutdown here. submit and invokeAll come from
 * AbstractExecutorService, which routes them through execute.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs work on executor; delayed and repeated work is timed by scheduler and then handed to executor. */
public class TaskScheduler extends AbstractExecutorService implements ScheduledExecutorService {
    public final ExecutorService executor;
    public final ScheduledExecutorService scheduler;

    public TaskScheduler(ExecutorService executor, ScheduledExecutorService scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The factory receives a callback from ScheduledResolvableFuture and passes it, with this
        // and command, to ExecutorDispatch, which scheduler runs once the delay ends.
        return new ScheduledResolvableFuture<>(callback -> scheduler.schedule(new ExecutorDispatch(this, command, callback), delay, unit));
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // When the delay ends, scheduler's thread only submits callable to executor, so the
        // callable itself runs on executor.
        return new ScheduledResolvableFuture<>(callback -> scheduler.schedule(() -> executor.submit(callable), delay, unit));
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // The rate, and the delay in scheduleWithFixedDelay below, follow the JDK rules for
        // scheduler, applied to each ExecutorDispatch run rather than to the command's own run.
        return new ScheduledResolvableFuture<>(callback -> scheduler.scheduleAtFixedRate(new ExecutorDispatch(this, command, callback), initialDelay, period, unit));
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return new ScheduledResolvableFuture<>(callback -> scheduler.scheduleWithFixedDelay(new ExecutorDispatch(this, command, callback), initialDelay, delay, unit));
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }
}
