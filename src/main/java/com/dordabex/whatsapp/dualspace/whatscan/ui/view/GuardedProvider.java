/*
 * Supplies values by forwarding every get to the current delegate; because that field is volatile,
 * a delegate replaced on one thread is seen by the next get on another.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.GuardedBy;

public class GuardedProvider<T> implements ValueProvider<T> {
    public static final int UNINITIALIZED = 0;

    @GuardedBy("this")
    public PendingHandler<T> pending;
    public volatile ValueProvider<T> delegate;

    public GuardedProvider(PendingHandler<T> pending, ValueProvider<T> delegate) {
        super();
        this.pending = pending;
        this.delegate = delegate;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
