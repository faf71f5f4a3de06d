// Stand-in for ExoPlayer's MediaItem: the address of one file or content URI to play.
package com.google.android.exoplayer2;

import android.net.Uri;

import java.io.File;

public final class MediaItem {
    final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    /** Takes a URI string or, as the app passes, a plain file path (kept whole even with '#' or '?' in it). */
    public static MediaItem fromUri(String uri) {
        // ExoPlayer's fromUri only calls Uri.parse; the file branch is this stub's.
        return new MediaItem(uri.startsWith("/") ? Uri.fromFile(new File(uri)) : Uri.parse(uri));
    }
}
