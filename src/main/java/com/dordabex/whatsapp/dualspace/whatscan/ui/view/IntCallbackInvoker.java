package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class IntCallbackInvoker implements ListenerGroup.Event {
    public final PlayerEventListener.EventTime callback;
    public final int value;

    /**
     * The listener must be a PlayerEventListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).onIntEvent(this.callback, this.value);
    }

    public IntCallbackInvoker(PlayerEventListener.EventTime callback, int value) {
        this.callback = callback;
        this.value = value;
    }
}
