// Stand-in for ExoPlayer's Timeline: the single media item's window, reported once its duration is known.
package com.google.android.exoplayer2;

public final class Timeline {
    private final long durationMs;

    Timeline(long durationMs) {
        this.durationMs = durationMs;
    }

    @Override
    public String toString() {
        return "Timeline{windows=1, durationMs=" + durationMs + "}";
    }
}
