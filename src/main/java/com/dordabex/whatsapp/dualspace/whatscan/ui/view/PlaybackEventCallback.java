package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class PlaybackEventCallback implements ListenerGroup.Event {
    public final PlaybackAnalyticsListener.EventInfo eventInfo;
    public final String decoderName;
    public final long initializationDurationMs;
    public final long initializedTimestampMs;

    public PlaybackEventCallback(PlaybackAnalyticsListener.EventInfo eventInfo, String decoderName, long initializationDurationMs, long initializedTimestampMs) {
        this.eventInfo = eventInfo;
        this.decoderName = decoderName;
        this.initializationDurationMs = initializationDurationMs;
        this.initializedTimestampMs = initializedTimestampMs;
    }

    /**
     * Reports one decoder initialization through three callbacks in this order. The timestamp
     * variant takes the timestamp before the duration, and the generic callback receives the fixed
     * value 2 as its second argument.
     */
    @Override
    public final void invoke(Object obj) {
        PlaybackAnalyticsListener analyticsListener = (PlaybackAnalyticsListener) obj;
        analyticsListener.onVideoDecoderInitialized(this.eventInfo, this.decoderName, this.initializationDurationMs);
        analyticsListener.onVideoDecoderInitializedWithTimestamp(this.eventInfo, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
        analyticsListener.onDecoderInitialized(this.eventInfo, 2, this.decoderName, this.initializationDurationMs);
    }
}
