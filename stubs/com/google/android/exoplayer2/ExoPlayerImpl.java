// Stand-in for ExoPlayer's ExoPlayerImpl: plays one MediaItem through android.media.MediaPlayer, shows it on a
// PlayerView's SurfaceView and reports state changes to Player.Listener.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class ExoPlayerImpl implements ExoPlayer, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Context context;
    private final List<Listener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private MediaItem mediaItem;
    private AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
    private SurfaceHolder surfaceHolder;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private int repeatMode = REPEAT_MODE_OFF;

    ExoPlayerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** MediaPlayer gives no analytics events, so the listener is never called. */
    @Override
    public void addAnalyticsListener(AnalyticsListener listener) {
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes) {
        // Only the next MediaPlayer that open() makes gets these; ExoPlayer also applies new
        // attributes to the playback already under way.
        this.audioAttributes = audioAttributes;
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    /** Replaces the item; a player already prepared goes on to load the new one. */
    @Override
    public void setMediaItem(MediaItem mediaItem) {
        // No listener gets onMediaItemTransition here, or anywhere in this stub, unlike ExoPlayer,
        // which reports the change of item.
        this.mediaItem = mediaItem;
        if (state != STATE_IDLE) {
            releaseMediaPlayer();
            open();
        }
    }

    @Override
    public void prepare() {
        // With no media item the player stays idle here; ExoPlayer moves to STATE_ENDED when
        // prepared with an empty playlist.
        if (state == STATE_IDLE && mediaItem != null) {
            open();
        }
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (state == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        updatePlaying();
    }

    /** Keeps the item; prepare() loads it again. */
    @Override
    public void stop() {
        releaseMediaPlayer();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        releaseMediaPlayer();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
            surfaceHolder = null;
        }
        listeners.clear();
        state = STATE_IDLE;
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
        }
    }

    /** Ignored until the item is prepared. Seeking an ended item makes it ready (and playing) again. */
    @Override
    public void seekTo(long positionMs) {
        // ExoPlayer instead keeps a seek made before preparing and starts playback from that
        // position.
        if (!prepared) {
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        // After such a seek ExoPlayer passes through STATE_BUFFERING before READY; here the state
        // goes straight to READY.
        if (state == STATE_ENDED) {
            if (playWhenReady) {
                mediaPlayer.start();
            }
            setState(STATE_READY);
        }
    }

    @Override
    public long getDuration() {
        long duration = prepared ? mediaPlayer.getDuration() : -1;
        return duration < 0 ? TIME_UNSET : duration;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentDuration() {
        return getDuration();
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        // A null view throws NullPointerException here, while ExoPlayer accepts null and clears
        // the video output.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        if (mediaPlayer != null && surfaceValid()) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        if (surfaceHolder != surfaceView.getHolder()) {
            return;
        }
        surfaceHolder.removeCallback(this);
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onTimelineChanged(new Timeline(getDuration()), TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
        }
        if (playWhenReady) {
            mp.start();
        }
        setState(STATE_READY);
    }

    /** Called only when not looping. */
    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_ENDED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        fail(new PlaybackException("MediaPlayer error what=" + what + " extra=" + extra, null));
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onVideoSizeChanged(new VideoSize(width, height));
        }
    }

    private void open() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
        mediaPlayer.setAudioAttributes(new android.media.AudioAttributes.Builder()
                .setUsage(audioAttributes.usage).setContentType(audioAttributes.contentType).build());
        if (surfaceValid()) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        setState(STATE_BUFFERING);
        try {
            mediaPlayer.setDataSource(context, mediaItem.uri);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(new PlaybackException("Cannot open " + mediaItem.uri, e));
        }
    }

    private boolean surfaceValid() {
        Surface surface = surfaceHolder == null ? null : surfaceHolder.getSurface();
        return surface != null && surface.isValid();
    }

    private void fail(PlaybackException error) {
        releaseMediaPlayer();
        setState(STATE_IDLE);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPlayerError(error);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void setState(int newState) {
        if (newState != state) {
            state = newState;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlaybackStateChanged(newState);
            }
        }
        updatePlaying();
    }

    private void updatePlaying() {
        boolean nowPlaying = state == STATE_READY && playWhenReady;
        if (nowPlaying != playing) {
            playing = nowPlaying;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onIsPlayingChanged(nowPlaying);
            }
        }
    }
}
