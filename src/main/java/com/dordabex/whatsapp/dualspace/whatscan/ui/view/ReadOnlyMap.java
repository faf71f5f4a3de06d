package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A copy of a map that cannot be changed. */
public final class ReadOnlyMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> map;

    private ReadOnlyMap(Map<K, V> map) {
        this.map = map;
    }

    public static <K, V> ReadOnlyMap<K, V> copyOf(Map<K, V> map) {
        return new ReadOnlyMap<>(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
