/*
 * Captures an EventTime plus one int and two long values and, when the listener group invokes it,
 * passes all four unchanged and in that order to the listener's onTransferStats.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class DispatchInvoker implements ListenerGroup.Event {

    public final PlaybackAnalyticsListener.EventTime eventTime;
    public final int intArg;
    public final long longArg1;
    public final long longArg2;

    public DispatchInvoker(PlaybackAnalyticsListener.EventTime eventTime, int intArg, long longArg1, long longArg2) {
        super();
        this.eventTime = eventTime;
        this.intArg = intArg;
        this.longArg1 = longArg1;
        this.longArg2 = longArg2;
    }

    /**
     * obj must be a PlaybackAnalyticsListener; anything else fails the cast with
     * ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackAnalyticsListener) obj).onTransferStats(eventTime, intArg, longArg1, longArg2);
    }
}
