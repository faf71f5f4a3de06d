package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class MessageDispatchAction implements ListenerGroup.Event {
  public final PlaybackAnalyticsListener.EventInfo eventInfo;
  public final boolean flag;

  public MessageDispatchAction(PlaybackAnalyticsListener.EventInfo eventInfo, boolean flag) {
    this.eventInfo = eventInfo;
    this.flag = flag;
  }

  /**
   * Passes the stored event info and flag to one listener; obj must be a PlaybackAnalyticsListener or
   * the cast throws.
   */
  @Override
  public final void invoke(Object obj) {
    ((PlaybackAnalyticsListener) obj).onFlagChanged(this.eventInfo, this.flag);
  }
}
