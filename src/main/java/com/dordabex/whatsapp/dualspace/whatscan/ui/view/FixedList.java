/*
 * Read-only list backed by a private copy. Builder collects items and build copies them, so later
 * changes to the builder or the source list do not reach a built list.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list that cannot be changed once built. */
public final class FixedList<E> extends AbstractList<E> {
    /**
     * One shared iterator over an empty list; it is exhausted from the start.
     */
    public static final ReadOnlyListIterator<Object> EMPTY_ITERATOR = new FixedList<>(new ArrayList<>()).unmodifiableIterator();

    private final List<E> items;

    FixedList(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public ReadOnlyListIterator<E> unmodifiableIterator() {
        return new ReadOnlyListIterator<>(items.iterator());
    }

    public static final class Builder<E> {
        private final List<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public FixedList<E> build() {
            // Each build makes its own copy, so one builder can build several independent lists.
            return new FixedList<>(items);
        }
    }
}
