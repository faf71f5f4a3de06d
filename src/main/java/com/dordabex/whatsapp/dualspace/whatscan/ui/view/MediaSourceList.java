/*
 * Declares the three callbacks a playlist listener receives: load events, period state changes and
 * session errors. Each callback carries a window index and a period id. windowIndex is a boxed
 * Integer, so it may be null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The media sources of a playlist; an EventForwarder passes their events on to eventListener. */
public class MediaSourceList {
    public EventListener eventListener;

    public static class EventForwarder {
        public MediaSourceList owner;
    }

    public interface EventListener {
        void onLoadEvent(Integer windowIndex, MediaSource.MediaPeriodId periodId, LoadInfo loadInfo, MediaData mediaData);

        void onPeriodEvent(Integer windowIndex, MediaSource.MediaPeriodId periodId, int state);

        void onSessionError(Integer windowIndex, MediaSource.MediaPeriodId periodId, Exception error);
    }
}
