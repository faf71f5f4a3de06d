package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ErrorCallbackInvoker implements ListenerGroup.Event {
    public final PlayerEventListener.EventTime callback;
    public final Exception error;

    /**
     * Passes the stored time and error on to a PlayerEventListener.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).onError(this.callback, this.error);
    }

    public ErrorCallbackInvoker(PlayerEventListener.EventTime callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }
}
