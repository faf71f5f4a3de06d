/*
 * Relays render-unit state changes to a playback worker. Idle only sets its idleRequested flag,
 * while wakeup sends an empty message with what 2 to its handler.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class TimerStateListener implements RenderUnit.StateListener {
  public final PlaybackWorker owner;

  public TimerStateListener(PlaybackWorker owner) {
    this.owner = owner;
  }

  @Override
  public void onIdle() {
    this.owner.idleRequested = true;
  }

  @Override
  public void onWakeup() {
    this.owner.handler.sendEmptyMessage(2);
  }
}
