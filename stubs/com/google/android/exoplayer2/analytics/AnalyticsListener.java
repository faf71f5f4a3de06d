// Stand-in for ExoPlayer's AnalyticsListener: the type ExoPlayer.addAnalyticsListener takes. The MediaPlayer-based
// stand-in has no decoder/bandwidth statistics to report, so it declares no callbacks and none are made.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
}
