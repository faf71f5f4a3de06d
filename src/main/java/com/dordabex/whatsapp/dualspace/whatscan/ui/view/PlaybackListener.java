/*
 * Declares four playback callbacks keyed to an EventInfo: format changes, format reuse
 * evaluations, per-track format changes and media period positions.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Receives format and position events of playback; EventInfo says when and where each happened. */
public interface PlaybackListener {
    void onFormatChanged(EventInfo eventInfo, Format format);

    void onFormatEvaluated(EventInfo eventInfo, Format format, ReuseEvaluation evaluation);

    void onTrackFormatChanged(EventInfo eventInfo, int trackType, Format format);

    /**
     * Gives both the window position and the position inside the media period with that index.
     */
    void onMediaPeriodPosition(EventInfo eventInfo, int mediaPeriodIndex, long windowPositionMs, long mediaPeriodPositionMs);

    class EventInfo {
    }
}
