/*
 * Narrows Supplier without adding members; get is only declared again.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Gives a value on request. */
public interface ValueProvider<T> extends Supplier<T> {
    T get();
}
