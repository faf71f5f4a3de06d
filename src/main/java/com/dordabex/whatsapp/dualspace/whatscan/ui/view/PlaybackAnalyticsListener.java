/*
 * Listener contract for playback analytics. Callbacks either take an EventTime, alone or with
 * transfer numbers, an error, an int or a payload, or take an EventInfo with frame, decoder, state
 * or flag details.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * Receives playback analytics events. EventTime and EventInfo say when and where in the playback
 * each event happened.
 */
public interface PlaybackAnalyticsListener {
    void onTimedEvent(EventTime eventTime);

    void onTransferStats(EventTime eventTime, int elapsedMs, long bytesTransferred, long bitrateEstimate);

    void onError(EventTime eventTime, Exception error);

    void onIntEvent(EventTime eventTime, int value);

    void onValueEvent(EventTime eventTime, EventPayload value);

    /**
     * droppedFrames counts frames dropped over elapsedMs; for example, 12 dropped over 2000 ms.
     */
    void onDroppedVideoFrames(EventInfo eventInfo, int droppedFrames, long elapsedMs);

    void onVideoDecoderInitialized(EventInfo eventInfo, String decoderName, long initializationDurationMs);

    /**
     * Like onVideoDecoderInitialized, plus the moment the decoder finished initializing.
     */
    void onVideoDecoderInitializedWithTimestamp(EventInfo eventInfo, String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDecoderInitialized(EventInfo eventInfo, int trackType, String decoderName, long initializationDurationMs);

    void onStateInfo(EventInfo eventInfo, PlayerStatus.Details details);

    void onFlagChanged(EventInfo eventInfo, boolean flag);

    /**
     * EventTime and EventInfo declare no fields, so implementers can only pass them on or compare
     * them by identity.
     */
    class EventTime {
    }

    class EventInfo {
    }
}
