package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class MessageDispatchAction implements ListenerDispatcher.Event {
  public final PlayerEventListener.EventInfo callback;
  public final boolean flag;

  public MessageDispatchAction(PlayerEventListener.EventInfo callback, boolean flag) {
    this.callback = callback;
    this.flag = flag;
  }

  /**
   * Passes the stored event info and flag to one listener; obj must be a PlayerEventListener or
   * the cast throws.
   */
  @Override
  public final void invoke(Object obj) {
    PlayerEventListener.EventInfo callback = this.callback;
    boolean flag = this.flag;
    ((PlayerEventListener) obj).onFlagChanged(callback, flag);
  }
}
