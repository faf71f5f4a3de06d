/*
 * Thread-safe buffer of monitor events. add and flush share one lock, and a flush hands a snapshot
 * to the uploader set on MonitorManager, then empties the buffer.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.ArrayList;
import java.util.List;

/** Keeps monitor events until they are flushed to the uploader. */
public class EventStore {
    private final List<MonitorEvent> events = new ArrayList<>();

    /** Keeps the event; an immediate one is flushed at once. */
    public synchronized void add(MonitorEvent event, boolean immediate) {
        events.add(event);
        if (immediate) {
            // Reason 1 marks a flush caused by an immediate event.
            flush(1);
        }
    }

    /** Hands the kept events to the uploader, if there is one, and forgets them. */
    public synchronized void flush(int reason) {
        EventBatchListener uploader = MonitorManager.getInstance().uploader;
        // With no uploader, events stay buffered for a later flush.
        if (uploader == null || events.isEmpty()) {
            return;
        }
        List<MonitorEvent> batch = new ArrayList<>(events);
        events.clear();
        uploader.onEvents(batch, null);
    }
}
