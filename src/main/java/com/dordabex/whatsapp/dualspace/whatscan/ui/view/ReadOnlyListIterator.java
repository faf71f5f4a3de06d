package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Iterator;

/** Walks a list without being able to remove from it. */
public final class ReadOnlyListIterator<E> implements Iterator<E> {
    private final Iterator<E> items;

    public ReadOnlyListIterator(Iterator<E> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public E next() {
        return items.next();
    }
}
