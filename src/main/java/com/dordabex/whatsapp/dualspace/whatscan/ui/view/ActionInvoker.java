/*
 * Adapts a PlayerCore into a ListenerGroup.Event, so each listener gets the core's playerState as
 * it stands when invoke runs, not when this object was made.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ActionInvoker implements ListenerGroup.Event {
    public final PlayerCore target;

    public ActionInvoker(PlayerCore playerCore) {
        this.target = playerCore;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerApi.Listener) listener).onPlayerEvent(this.target.playerState);
    }
}
