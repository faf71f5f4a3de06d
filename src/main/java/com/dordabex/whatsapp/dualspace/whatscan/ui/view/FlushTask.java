/*
 * Runnable work item that flushes its EventStore with reason 2; a null store makes the run do
 * nothing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Flushes the store on an executor. */
public class FlushTask extends BackgroundTask {
    public final String name;
    public final EventStore store;

    public FlushTask(String name, EventStore store) {
        this.name = name;
        this.store = store;
    }

    @Override
    public void run() {
        if (store != null) {
            store.flush(2);
        }
    }
}
