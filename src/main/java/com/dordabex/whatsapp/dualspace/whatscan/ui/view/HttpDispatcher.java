/*
 * Holds one shared cached thread pool that starts threads on demand and reuses idle ones.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs asynchronous calls. */
public class HttpDispatcher {
    public final ExecutorService executor = Executors.newCachedThreadPool();
}
