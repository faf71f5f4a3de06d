package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class HistoryDispatchAction implements ListenerGroup.Event {
  public final PlaybackAnalyticsListener.EventInfo listener;
  public final PlayerStatus.Details data;

  public HistoryDispatchAction(PlaybackAnalyticsListener.EventInfo listener, PlayerStatus.Details data) {
    this.listener = listener;
    this.data = data;
  }

  /**
   * Passes the stored event info and state details to one listener; obj must be a
   * PlaybackAnalyticsListener.
   */
  @Override
  public final void invoke(Object obj) {
    ((PlaybackAnalyticsListener) obj).onStateInfo(listener, data);
  }
}
