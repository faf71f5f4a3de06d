package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class MessageDispatchAction implements ListenerGroup.Event {
  public final PlaybackAnalyticsListener.EventInfo callback;
  public final boolean flag;

  public MessageDispatchAction(PlaybackAnalyticsListener.EventInfo callback, boolean flag) {
    this.callback = callback;
    this.flag = flag;
  }

  /**
   * Passes the stored event info and flag to one listener; obj must be a PlaybackAnalyticsListener or
   * the cast throws.
   */
  @Override
  public final void invoke(Object obj) {
    PlaybackAnalyticsListener.EventInfo callback = this.callback;
    boolean flag = this.flag;
    ((PlaybackAnalyticsListener) obj).onFlagChanged(callback, flag);
  }
}
