/*
 * Keeps one shared registry that caches IdEntry and ContextEntry objects by integer id. An entry
 * is created the first time its id is requested, and later requests for that id return the same
 * object.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

import java.util.HashMap;

public class CacheRegistry {
    public static volatile CacheRegistry instance;
    public static HashMap<Integer, IdEntry> idEntryCache;
    public static HashMap<Integer, ContextEntry> contextEntryCache;

    /**
     * Reassigns both static maps, so constructing another registry drops every entry cached until
     * then.
     */
    public CacheRegistry() {
        idEntryCache = new HashMap<>();
        contextEntryCache = new HashMap<>();
    }

    public static CacheRegistry getInstance() {
        // The null check runs inside the class lock, so only the first caller creates the
        // instance.
        synchronized (CacheRegistry.class) {
            if (instance == null) {
                synchronized (CacheRegistry.class) {
                    if (instance == null) {
                        instance = new CacheRegistry();
                    }
                }
            }
        }

        return instance;
    }

    public ContextEntry getOrCreateContextEntry(int id, Context context) {
        ContextEntry entry = contextEntryCache.get(id);
        if (entry == null) {
            // The context is used only when the entry is created; later calls with the same id
            // return the cached entry whatever context they pass.
            entry = new ContextEntry(context, id);
            contextEntryCache.put(id, entry);
        }

        return entry;
    }

    public IdEntry getOrCreateIdEntry(int id) {
        IdEntry entry = idEntryCache.get(id);
        if (entry == null) {
            entry = new IdEntry(id);
            idEntryCache.put(id, entry);
        }

        return entry;
    }
}
