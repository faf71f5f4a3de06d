/*
 * Holds one mutable task reference, which callers read and replace directly.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.tasks.Task;

/** Keeps the last task whose result was stored. */
public class TaskCache {
    public Task<CacheEntry> cachedTask;
}
