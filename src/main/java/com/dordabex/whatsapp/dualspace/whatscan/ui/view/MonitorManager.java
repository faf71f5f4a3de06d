/*
 * Singleton entry point for event monitoring. report() timestamps and prepares an event, runs an
 * upload check and adds the event to MonitorCore's store. flush() asks that store to flush. Both
 * methods call init() on MonitorCore first and read the config from the shared instance, not from
 * the object they are called on. On the main thread, upload and flush work is handed to an
 * executor taken from the config; on other threads it runs directly. A separate MonitorHelper is
 * created on first use and kept in a static field.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public class MonitorManager {
    public static volatile MonitorHelper helper;
    public static MonitorManager instance;
    public volatile Context appContext;
    public volatile EventBatchListener uploader;
    public volatile com.bytedance.sdk.openadsdk.d.p.k config;
    public volatile Reporter primaryReporter;
    public volatile Reporter secondaryReporter;
    public volatile Reporter tertiaryReporter;
    public volatile Reporter quaternaryReporter;
    public volatile MonitorSettings settings;

    public volatile boolean initialized;

    /**
     * Synchronised on the class, so concurrent first calls still create exactly one instance.
     */
    public static synchronized MonitorManager getInstance() {
        if (instance == null) {
            instance = new MonitorManager();
        }

        return instance;
    }

    /**
     * Double-checked locking. Because helper is volatile, a thread that sees it non-null also sees
     * a fully constructed object.
     */
    public static MonitorHelper getHelper() {
        if (helper == null) {
            synchronized (MonitorManager.class) {
                if (helper == null) {
                    helper = new MonitorHelper();
                }
            }
        }

        return helper;
    }

    public void report(final MonitorEvent event) {
        event.setTimestamp(System.currentTimeMillis());
        MonitorCore core = MonitorCore.instance;
        event.prepare();
        core.init();
        com.bytedance.sdk.openadsdk.d.p.k eventContext = getInstance().config;
        EventStore store = core.store;
        // With no store the event is dropped entirely. With no config the upload check is skipped,
        // but the event is still stored.
        if (store != null) {
            if (eventContext != null) {
                try {
                    // Counting and the upload check happen only when the config's e() returns
                    // true.
                    if (eventContext.e()) {
                        long index = 0L;
                        if (event.getIndexInfo() != null) {
                            index = event.getIndexInfo().getIndex();
                        }

                        // Events without index info count as index 0. Only an index of exactly 1
                        // updates firstEventTime.
                        if (index == 1L) {
                            MonitorCore.firstEventTime = System.currentTimeMillis();
                        }

                        AtomicLong reportCount = MonitorCore.stats.reportCount;
                        Shared.Utils.add(reportCount, 1);
                        // Every 200th event triggers an upload
                        if (reportCount.get() == 200L) {
                            // On the main thread the upload goes to an executor, trying a() first
                            // and then b(). If both are null, nothing is uploaded for this event.
                            // Off the main thread it runs synchronously.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Executor executor = eventContext.a();
                                if (executor == null) {
                                    executor = eventContext.b();
                                }

                                if (executor != null) {
                                    executor.execute(new DeferredAdTask(core, "report", eventContext, index));
                                }
                            } else {
                                Shared.Utils.debug("==> monitor upload index1:" + index);
                                core.upload(eventContext, index);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The second argument is true only for level-4 events.
            store.add(event, event.getLevel() == 4);
        }
    }

    public void flush() {
        MonitorCore core = MonitorCore.instance;
        core.init();
        // flushCount is incremented even when the flush is later discarded for lack of a config or
        // an executor.
        Shared.Utils.add(MonitorCore.stats.flushCount, 1);
        Shared.Utils.info("flushMemoryAndDB()");
        EventStore store = core.store;
        // On the main thread the store is passed as is to a FlushTask on the config's executor.
        // Off the main thread, flush(2) runs directly, and only when a store exists.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            com.bytedance.sdk.openadsdk.d.p.k eventContext = getInstance().config;
            if (eventContext != null) {
                Executor executor = eventContext.a();
                if (executor == null) {
                    executor = eventContext.b();
                }

                if (executor != null) {
                    executor.execute(new FlushTask("flush", store));
                }
            } else {
                Shared.Utils.info("discard flush");
            }
        } else if (store != null) {
            store.flush(2);
        }
    }
}
