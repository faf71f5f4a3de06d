// Stand-in for ExoPlayer's Player: the player calls, state constants and listener callbacks the app uses.
package com.google.android.exoplayer2;

import android.view.SurfaceView;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.video.VideoSize;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Any other mode loops the one media item. */
    int REPEAT_MODE_OFF = 0;

    int TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1;

    /**
     * This stub declares six callbacks. ExoPlayer's real Player.Listener has many more, and each
     * of those is also a default no-op.
     */
    interface Listener {
        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    int getPlaybackState();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void setRepeatMode(int repeatMode);

    void seekTo(long positionMs);

    /** Milliseconds, or Long.MIN_VALUE + 1 while unknown. */
    long getDuration();

    long getCurrentPosition();

    long getContentPosition();

    long getContentDuration();

    AudioAttributes getAudioAttributes();

    void setVideoSurfaceView(SurfaceView surfaceView);

    void clearVideoSurfaceView(SurfaceView surfaceView);
}
