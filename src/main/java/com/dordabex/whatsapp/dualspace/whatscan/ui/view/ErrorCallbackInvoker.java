package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ErrorCallbackInvoker implements ListenerGroup.Event {
    public final PlaybackAnalyticsListener.EventTime callback;
    public final Exception error;

    /**
     * Passes the stored time and error on to a PlaybackAnalyticsListener.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackAnalyticsListener) obj).onError(this.callback, this.error);
    }

    public ErrorCallbackInvoker(PlaybackAnalyticsListener.EventTime callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }
}
