/*
 * A ListenerGroup event that captures an event time, a format and a decoder reuse evaluation. On
 * invoke it tells each PlaybackListener of the format change through three callbacks.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class FormatChangedInvoker implements ListenerGroup.Event {
    public final PlaybackListener.EventInfo eventTime;
    public final Format format;
    public final ReuseEvaluation decoderReuseEvaluation;

    public FormatChangedInvoker(PlaybackListener.EventInfo eventTime, Format format, ReuseEvaluation decoderReuseEvaluation) {
        // The captured values are stored as given, so one instance delivers identical data to
        // every listener.
        this.eventTime = eventTime;
        this.format = format;
        this.decoderReuseEvaluation = decoderReuseEvaluation;
    }

    /**
     * obj must be a PlaybackListener, otherwise ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener)obj;
        // Listeners get these three callbacks in this fixed order, all with the same event time
        // and format.
        listener.onFormatChanged(eventTime, format);
        listener.onFormatEvaluated(eventTime, format, decoderReuseEvaluation);
        // The constant 2 is passed unchanged as the track argument.
        listener.onTrackFormatChanged(eventTime, 2, format);
    }
}
