/*
 * Creates threads through the JDK default thread factory and gives each one a sequential name. The
 * priority and thread policy are not applied here; the PolicyRunnable wrapper receives this
 * factory along with the task.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {
  public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
  public final String namePrefix;
  public final int priority;
  public final StrictMode.ThreadPolicy threadPolicy;
  public final AtomicLong threadCount = new AtomicLong();

  public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
    this.namePrefix = namePrefix;
    this.priority = priority;
    this.threadPolicy = threadPolicy;
  }

  @Override // java.util.concurrent.ThreadFactory
  public Thread newThread(Runnable runnable) {
    Thread newThread = DEFAULT_FACTORY.newThread(new PolicyRunnable(this, runnable));
    // The counter is per factory and atomic, so concurrent calls get distinct numbers. For
    // example, a prefix "Io" yields "Io Thread #0", then "Io Thread #1", always with ASCII digits
    // because of Locale.ROOT.
    newThread.setName(String.format(Locale.ROOT, "%s Thread #%d", this.namePrefix, this.threadCount.getAndIncrement()));
    return newThread;
  }
}
