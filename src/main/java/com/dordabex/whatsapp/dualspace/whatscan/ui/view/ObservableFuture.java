package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that also takes listeners, each a Runnable paired with the Executor meant to run it.
 */
public interface ObservableFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
