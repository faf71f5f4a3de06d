/*
 * Captures one media-period position report so that a listener group can replay it to each
 * listener later.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class MediaEventBinder implements ListenerGroup.Event {
    public final PlaybackListener.EventInfo eventTime;
    public final int mediaPeriodIndex;
    public final long windowPositionMs;
    public final long mediaPeriodPositionMs;

    public MediaEventBinder(PlaybackListener.EventInfo eventTime, int mediaPeriodIndex, long windowPositionMs, long mediaPeriodPositionMs) {
        this.eventTime = eventTime;
        this.mediaPeriodIndex = mediaPeriodIndex;
        this.windowPositionMs = windowPositionMs;
        this.mediaPeriodPositionMs = mediaPeriodPositionMs;
    }

    /**
     * Each listener must be a PlaybackListener, or the cast throws ClassCastException; every call
     * receives the same four captured values.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener)obj).onMediaPeriodPosition(this.eventTime, this.mediaPeriodIndex, this.windowPositionMs, this.mediaPeriodPositionMs);
    }
}
