/*
 * A ListenerGroup event that captures event info, a session id and an offset at construction.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * Delivers one dropped-video-frames event to each listener. The object passed in must be a
 * PlaybackAnalyticsListener, or the cast throws.
 */
public final class DroppedFramesInvoker implements ListenerGroup.Event {
    public final PlaybackAnalyticsListener.EventInfo listener;
    public final int sessionId;
    public final long offset;

    public DroppedFramesInvoker(PlaybackAnalyticsListener.EventInfo eventInfo, int sessionId, long offset) {
        this.listener = eventInfo;
        this.sessionId = sessionId;
        this.offset = offset;
    }

    /**
     * The same captured values go to every listener, so one instance serves them all.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackAnalyticsListener) obj).onDroppedVideoFrames(this.listener, this.sessionId, this.offset);
    }
}
