/*
 * Defers a task: when run, it wraps the task and its callback in a CallbackTask and submits that
 * to the dispatcher's executor, so the work runs wherever that executor runs it.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ExecutorDispatch implements Runnable {
   public final TaskScheduler dispatcher;
   public final Runnable task;
   public final ScheduledResolvableFuture.ScheduleCallback callback;

   public ExecutorDispatch(TaskScheduler dispatcher, Runnable task, ScheduledResolvableFuture.ScheduleCallback callback) {
      this.dispatcher = dispatcher;
      this.task = task;
      this.callback = callback;
   }

   @Override
   public final void run() {
      this.dispatcher.executor.execute(new CallbackTask(this.task, this.callback));
   }
}
