package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class PlaybackEventCallback implements ListenerGroup.Event {
    public final PlaybackAnalyticsListener.EventInfo listener;
    public final String tag;
    public final long startTime;
    public final long endTime;

    public PlaybackEventCallback(PlaybackAnalyticsListener.EventInfo eventInfo, String str, long startTime, long endTime) {
        this.listener = eventInfo;
        this.tag = str;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Reports one decoder initialization through three callbacks in this order. The timestamp
     * variant takes endTime before startTime, and the generic callback receives the fixed value 2
     * as its second argument.
     */
    @Override
    public final void invoke(Object obj) {
        PlaybackAnalyticsListener analyticsListener = (PlaybackAnalyticsListener) obj;
        analyticsListener.onVideoDecoderInitialized(this.listener, this.tag, this.startTime);
        analyticsListener.onVideoDecoderInitializedWithTimestamp(this.listener, this.tag, this.endTime, this.startTime);
        analyticsListener.onDecoderInitialized(this.listener, 2, this.tag, this.startTime);
    }
}
