/*
 * Listener event that casts its target to Player.Listener and reports a media item transition. It
 * passes the stored item and the stored int as the second argument, which Player.Listener defines
 * as the transition reason. Any other target type throws ClassCastException.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public final class MediaItemInvoker implements ListenerGroup.Event {
    public final MediaItem item;
    public final int position;

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        listener.onMediaItemTransition(this.item, this.position);
    }

    public MediaItemInvoker(MediaItem item, int position) {
        this.item = item;
        this.position = position;
    }
}
