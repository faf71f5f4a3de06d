package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ResultCallbackInvoker implements ListenerGroup.Event {
    public final PlaybackAnalyticsListener.EventTime callback;
    public final EventPayload value;

    /**
     * Passes the stored time and payload on to any PlaybackAnalyticsListener given.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackAnalyticsListener) obj).onValueEvent(this.callback, this.value);
    }

    public ResultCallbackInvoker(PlaybackAnalyticsListener.EventTime callback, EventPayload value) {
        this.callback = callback;
        this.value = value;
    }
}
