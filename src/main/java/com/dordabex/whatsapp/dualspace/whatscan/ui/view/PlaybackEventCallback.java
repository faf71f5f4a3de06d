package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class PlaybackEventCallback implements ListenerGroup.Event {
    public final PlaybackAnalyticsListener.EventInfo eventInfo;
    public final String decoderName;
    public final long startTime;
    public final long endTime;

    public PlaybackEventCallback(PlaybackAnalyticsListener.EventInfo eventInfo, String decoderName, long startTime, long endTime) {
        this.eventInfo = eventInfo;
        this.decoderName = decoderName;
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
        analyticsListener.onVideoDecoderInitialized(this.eventInfo, this.decoderName, this.startTime);
        analyticsListener.onVideoDecoderInitializedWithTimestamp(this.eventInfo, this.decoderName, this.endTime, this.startTime);
        analyticsListener.onDecoderInitialized(this.eventInfo, 2, this.decoderName, this.startTime);
    }
}
