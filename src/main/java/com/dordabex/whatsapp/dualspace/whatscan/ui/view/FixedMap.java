/*
 * Read-only map over a LinkedHashMap. Builder collects pairs in insertion order and build copies
 * them, so the built map does not change when the builder does.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map that cannot be changed once built; keys keep the order they were put in. */
public final class FixedMap<K, V> {
    private final Map<K, V> map;

    private FixedMap(Map<K, V> map) {
        this.map = map;
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public V getOrDefault(Object key, V defaultValue) {
        // containsKey is checked first, so a key mapped to null returns null, not the default.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public FixedList<K> keySet() {
        // The keys are copied into a new FixedList on every call, in insertion order.
        return new FixedList<>(new ArrayList<>(map.keySet()));
    }

    public static final class Builder<K, V> {
        private final Map<K, V> map;

        public Builder(int expectedSize) {
            map = new LinkedHashMap<>(expectedSize);
        }

        public Builder<K, V> put(K key, V value) {
            map.put(key, value);
            return this;
        }

        public FixedMap<K, V> build() {
            return new FixedMap<>(new LinkedHashMap<>(map));
        }
    }
}
