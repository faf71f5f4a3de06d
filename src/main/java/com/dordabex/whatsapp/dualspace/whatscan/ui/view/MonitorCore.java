/*
 * A process-wide singleton whose handle() simply calls upload(). upload flushes the event store
 * only after init() has created it, and the static stats counters and firstEventTime are shared by
 * every user.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.concurrent.atomic.AtomicLong;

/** Stores monitor events and uploads them. */
public class MonitorCore implements AdTaskHandler {
    public static final MonitorCore instance = new MonitorCore();
    public static volatile long firstEventTime;
    public static final Stats stats = new Stats();
    public volatile EventStore store;

    public synchronized void init() {
        // Because the check runs under the lock, repeated or concurrent init calls keep the first
        // store.
        if (store == null) {
            store = new EventStore();
        }
    }

    /** Uploads the stored events. */
    public void upload(com.bytedance.sdk.openadsdk.d.p.k config, long index) {
        // store is volatile, so a store created on another thread is seen here; before init,
        // nothing is flushed.
        if (store != null) {
            store.flush(0);
        }
    }

    @Override
    public void handle(com.bytedance.sdk.openadsdk.d.p.k config, long index) {
        upload(config, index);
    }

    public static class Stats {
        public final AtomicLong reportCount = new AtomicLong();
        public final AtomicLong flushCount = new AtomicLong();
    }
}
