/*
 * Adapts an entry iterator into a value iterator by delegating every call, so its order, fail-fast
 * behaviour and remove support are those of the entry iterator.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Iterator;
import java.util.Map;

/** Walks the values of map entries; remove removes the entry. */
public class ValueIterator<K, V> implements Iterator<V> {
    public final Iterator<Map.Entry<K, V>> entries;

    public ValueIterator(Iterator<Map.Entry<K, V>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public V next() {
        return entries.next().getValue();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
