/*
 * Memoizes one value with double-checked locking, so a non-null result is made once across
 * threads.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A value made by its provider on the first get and kept after that. */
public class LazyValue<T> implements ValueProvider<T> {
    private ValueProvider<T> provider;
    /**
     * volatile makes a value written inside the lock visible to threads that read it outside the
     * lock.
     */
    private volatile T value;

    public LazyValue(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
