package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazySetSupplier<T> implements ValueProvider {

  public volatile Set<T> cached = null;

  public volatile Set<ValueProvider<T>> pending;

  public LazySetSupplier(Collection<ValueProvider<T>> collection) {
    this.pending = Collections.newSetFromMap(new ConcurrentHashMap());
    this.pending.addAll(collection);
  }

  // the providers are resolved once, on the first call
  @Override
  public Object get() {
    if (this.cached == null) {
      synchronized (this) {
        if (this.cached == null) {
          // Filled before it is published, so no other thread sees a partial set.
          Set<T> resolved = Collections.newSetFromMap(new ConcurrentHashMap());
          synchronized (this) {
            for (ValueProvider<T> provider : this.pending) {
              // A provider returning null throws NullPointerException, because the set is backed
              // by ConcurrentHashMap.
              resolved.add(provider.get());
            }
            // Pending is dropped once resolved, so afterwards only cached holds the values.
            this.pending = null;
          }
          this.cached = resolved;
        }
      }
    }
    // Callers get a read-only view, and equal values from several providers appear once.
    return Collections.unmodifiableSet(this.cached);
  }
}
