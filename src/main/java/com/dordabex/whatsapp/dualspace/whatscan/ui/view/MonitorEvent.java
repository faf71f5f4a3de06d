/*
 * Implementations carry a settable timestamp, an int level and a long index reached through the
 * nested IndexInfo.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** One event for the monitor. */
public interface MonitorEvent {
    void setTimestamp(long timestamp);

    /** Fills in what the event needs before it is stored. */
    void prepare();

    IndexInfo getIndexInfo();

    int getLevel();

    interface IndexInfo {
        long getIndex();
    }
}
