/*
 * An LruCache whose size counts entries, unless a subclass overrides sizeOf.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.LruCache;

/** A cache that drops its least recently used entries past maxSize. */
public class BoundedCache<K, V> extends LruCache<K, V> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
