/*
 * Holds one event time and one exception and delivers both as an onError call to each listener a
 * ListenerGroup passes in.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ErrorCallbackInvoker implements ListenerGroup.Event {
    public final PlaybackAnalyticsListener.EventTime eventTime;
    public final Exception error;

    /**
     * Passes the stored time and error on to a PlaybackAnalyticsListener.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackAnalyticsListener) obj).onError(this.eventTime, this.error);
    }

    /**
     * Both values are stored as given, nulls included, and reused for every listener the event
     * reaches.
     */
    public ErrorCallbackInvoker(PlaybackAnalyticsListener.EventTime eventTime, Exception error) {
        this.eventTime = eventTime;
        this.error = error;
    }
}
