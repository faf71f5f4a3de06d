/*
 * Captures one EventTime and, when the listener group invokes it with a listener, calls that
 * listener's onTimedEvent with the captured time.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class CallbackInvoker implements ListenerGroup.Event {

    public final PlaybackAnalyticsListener.EventTime eventTime;

    public CallbackInvoker(PlaybackAnalyticsListener.EventTime eventTime) {
        super();
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackAnalyticsListener) obj).onTimedEvent(eventTime);
    }
}
