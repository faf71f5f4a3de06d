/*
 * Live view of a map's values: reads and removals go straight to the backing map, and the view
 * stores nothing of its own. Removal first tries the AbstractCollection route through the
 * iterator. If that iterator throws UnsupportedOperationException, it falls back to removing
 * entries by key. add is not overridden, so it throws as in AbstractCollection.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.j2objc.annotations.Weak;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MapValuesCollection<K, V> extends AbstractCollection<V> {
    @Weak
    public final java.util.Map<K, V> map;

    public MapValuesCollection(java.util.Map<K, V> map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object o) {
        return this.map.containsValue(o);
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        return new ValueIterator(this.map.entrySet().iterator());
    }

    @Override
    public boolean remove(Object o) {
        // Only one entry is removed. For {a=1, b=1}, remove(1) drops whichever of a or b iteration
        // meets first. Returning right after map.remove also ends the loop before the changed map
        // can disturb the entry iterator.
        try {
            return super.remove(o);
        } catch (UnsupportedOperationException e) {
            for (Map.Entry next : this.map.entrySet()) {
                if (ObjectUtils.equal(o, next.getValue())) {
                    this.map.remove(next.getKey());
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        try {
            // Checked first, so a null collection throws NullPointerException and never reaches
            // the fallback.
            Objects.requireNonNull(collection);
            return super.removeAll(collection);
        } catch (UnsupportedOperationException e) {
            // Keys are gathered during the loop and removed after it, since removing while
            // iterating entrySet would break the iteration. Every matching entry goes:
            // removeAll([1]) on {a=1, b=1, c=2} leaves {c=2}.
            HashSet keys = new HashSet();
            for (Map.Entry next : this.map.entrySet()) {
                if (collection.contains(next.getValue())) {
                    keys.add(next.getKey());
                }
            }
            return this.map.keySet().removeAll(keys);
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        try {
            Objects.requireNonNull(collection);
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // Keeps only entries whose value is in collection, so retainAll([2]) on {a=1, c=2}
            // leaves {c=2}. Returns true when any key was dropped.
            HashSet keys = new HashSet();
            for (Map.Entry next : this.map.entrySet()) {
                if (collection.contains(next.getValue())) {
                    keys.add(next.getKey());
                }
            }
            return this.map.keySet().retainAll(keys);
        }
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
