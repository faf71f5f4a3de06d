package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class HistoryDispatchAction implements ListenerDispatcher.Event {
  public final PlayerEventListener.EventInfo listener;
  public final PlayerStatus.Details data;

  public HistoryDispatchAction(PlayerEventListener.EventInfo listener, PlayerStatus.Details data) {
    this.listener = listener;
    this.data = data;
  }

  /**
   * Passes the stored event info and state details to one listener; obj must be a
   * PlayerEventListener.
   */
  @Override
  public final void invoke(Object obj) {
    PlayerEventListener.EventInfo listener = this.listener;
    PlayerStatus.Details data = this.data;
    ((PlayerEventListener) obj).onStateInfo(listener, data);
  }
}
