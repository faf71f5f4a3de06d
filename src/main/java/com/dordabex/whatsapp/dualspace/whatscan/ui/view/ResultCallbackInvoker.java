package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ResultCallbackInvoker implements ListenerGroup.Event {
    public final PlayerEventListener.EventTime callback;
    public final EventPayload value;

    /**
     * Passes the stored time and payload on to any PlayerEventListener given.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).onValueEvent(this.callback, this.value);
    }

    public ResultCallbackInvoker(PlayerEventListener.EventTime callback, EventPayload value) {
        this.callback = callback;
        this.value = value;
    }
}
