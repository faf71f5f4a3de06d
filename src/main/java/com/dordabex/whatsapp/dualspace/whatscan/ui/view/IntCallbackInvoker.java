/*
 * Holds an event time and an int value and delivers them as an onIntEvent call to each listener a
 * ListenerGroup passes in.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class IntCallbackInvoker implements ListenerGroup.Event {
    public final PlaybackAnalyticsListener.EventTime eventTime;
    public final int value;

    /**
     * The listener must be a PlaybackAnalyticsListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackAnalyticsListener) obj).onIntEvent(this.eventTime, this.value);
    }

    /**
     * One instance can be invoked on many listeners, and its final fields give every one of them
     * the same pair.
     */
    public IntCallbackInvoker(PlaybackAnalyticsListener.EventTime eventTime, int value) {
        this.eventTime = eventTime;
        this.value = value;
    }
}
