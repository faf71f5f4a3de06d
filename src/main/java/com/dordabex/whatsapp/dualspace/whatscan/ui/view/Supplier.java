/*
 * Declares a single-method source of values that callers pull from through get.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Gives a value when asked for it. */
public interface Supplier<T> {
    T get();
}
