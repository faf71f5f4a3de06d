/*
 * Holds an event time and a payload and delivers them as an onValueEvent call to each listener a
 * ListenerGroup passes in.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ResultCallbackInvoker implements ListenerGroup.Event {
    public final PlaybackAnalyticsListener.EventTime eventTime;
    public final EventPayload value;

    /**
     * Passes the stored time and payload on to any PlaybackAnalyticsListener given.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackAnalyticsListener) obj).onValueEvent(this.eventTime, this.value);
    }

    /**
     * The payload is stored as given, even null; a listener of another type makes the cast in
     * invoke throw ClassCastException.
     */
    public ResultCallbackInvoker(PlaybackAnalyticsListener.EventTime eventTime, EventPayload value) {
        this.eventTime = eventTime;
        this.value = value;
    }
}
