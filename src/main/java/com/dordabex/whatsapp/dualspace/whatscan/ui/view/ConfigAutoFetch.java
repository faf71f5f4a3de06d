/*
 * Base for a config fetcher that keeps its listeners in a LinkedHashSet, so each listener is held
 * once and they stay in the order added. Subclasses define how a retry fetches.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.LinkedHashSet;
import java.util.Set;

/** Fetches config updates on its own and tells the listeners which keys changed. */
public abstract class ConfigAutoFetch {
    public final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();

    /** Fetches again with the given mode, asking for a template at least as new as fetchTime. */
    public abstract void retryFetch(int fetchMode, long fetchTime);
}
