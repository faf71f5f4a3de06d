// Stand-in for ExoPlayer's PlaybackException: a media file that could not be opened or played.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
