/*
 * Wraps a class as a key. Each call of of makes a new instance, and equals is not overridden, so
 * keys compare by identity.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Names the components of one type. */
public final class ComponentKey<T> {
    public final Class<T> type;

    private ComponentKey(Class<T> type) {
        this.type = type;
    }

    public static <T> ComponentKey<T> of(Class<T> type) {
        return new ComponentKey<>(type);
    }
}
