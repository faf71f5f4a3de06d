package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Collection;
import java.util.Map;

/**
 * Each key maps to a collection of values, viewed through asMap.
 */
public interface Multimap<K, V> {
    void clear();

    Map<K, Collection<V>> asMap();

    int size();
}
