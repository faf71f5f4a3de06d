/*
 * Declares a player interface on top of ExoPlayer's Player, a listener for play-state changes and
 * a builder that can be used once. The builder's constructor gives every setting a default.
 * Callers may then overwrite the public fields, and build() passes the whole builder to
 * ExoPlayerImpl.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.os.Looper;

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DefaultBandwidthMeter.Clock;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;

import kotlin.jvm.functions.Function1;

public interface MediaPlayer extends Player {
    interface PlaybackListener {
        void onPlayingChanged(boolean isPlaying);
    }

    final class VideoPlayerBuilder {
        /**
         * Set by build(). It stops the same builder from producing a second player.
         */
        public boolean built;
        public final Context context;
        public Supplier<RenderersFactory> renderersFactory;
        public Supplier<TrackSelector> trackSelectorFactory;
        public Supplier<LoadControl> loadControlFactory;
        public Supplier<BandwidthMeter> bandwidthMeterFactory;
        public Function1<Clock, AnalyticsCollector> analyticsFactory;
        public SeekParameters seekParameters;
        public AudioAttributes audioAttributes;
        public long minBufferMs;
        public long maxBufferMs;
        public long rebufferMs;
        public long playbackBufferMs;
        public int repeatMode;
        public boolean handleAudioFocus;
        public boolean enableAnalytics;
        public Looper looper;
        public Supplier<MediaSource.Factory> mediaSourceFactory;
        public PlaybackSpeedControl livePlaybackSpeedControl;
        public Clock clock;

        public VideoPlayerBuilder(Context context) {
            super();
            this.context = context;
            // The renderers, track selector, load control and analytics defaults are lambdas or
            // constructor references, so creating the builder builds none of those components.
            this.renderersFactory = () -> new DefaultRenderersFactory(context);
            this.mediaSourceFactory = new MediaSourceFactorySupplier(context);
            this.trackSelectorFactory = () -> new DefaultTrackSelector(context);
            this.loadControlFactory = DefaultLoadControl::new;
            this.bandwidthMeterFactory = new ContextSingletonProvider(context);
            this.analyticsFactory = DefaultAnalyticsCollector::new;
            this.looper = Util.getCurrentOrMainLooper();
            this.audioAttributes = AudioAttributes.DEFAULT;
            this.repeatMode = 1;
            this.handleAudioFocus = true;
            this.seekParameters = SeekParameters.DEFAULT;
            // Buffer and timing fields are plain millisecond longs with no range checks in this
            // class. The defaults here are 5 s and 15 s.
            this.minBufferMs = 5000;
            this.maxBufferMs = 15000;
            this.livePlaybackSpeedControl = new LiveSpeedController(0.97F, 1.03F, 1000, 1.0E-07F, Util.msToUs(20), Util.msToUs(500), 0.999F, null);
            this.clock = Clock.DEFAULT;
            this.playbackBufferMs = 500;
            this.rebufferMs = 2000;
            this.enableAnalytics = true;
        }

        public MediaPlayer build() {
            // built is set before ExoPlayerImpl is constructed. If that construction throws, the
            // builder is still marked used and a retry fails the state check.
            Shared.Utils.checkState(!this.built);
            this.built = true;
            return new ExoPlayerImpl(this, null);
        }
    }
}
