// Stand-in for ExoPlayer's ExoPlayer and ExoPlayer.Builder: builds a player over android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;

public interface ExoPlayer extends Player {
    void setAudioAttributes(AudioAttributes audioAttributes);

    void addAnalyticsListener(AnalyticsListener listener);

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call gives a new player; ExoPlayer's Builder throws on a second build().
         */
        public ExoPlayer build() {
            return new ExoPlayerImpl(context.getApplicationContext());
        }
    }
}
