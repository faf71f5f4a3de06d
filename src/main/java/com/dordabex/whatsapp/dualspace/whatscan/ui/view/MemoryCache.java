/*
 * put and get take and return Object, so K and V are not checked.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Values of type V kept in memory by keys of type K. */
public interface MemoryCache<K, V> {
    boolean put(Object key, Object value);

    Object get(Object key);
}
