/*
 * Binds a handler to the looper of a given HandlerThread and keeps that thread in a field so it
 * can be reached later. release() removes everything queued on the handler, then clears the
 * inherited field a and sets it to null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.y;

public class BackgroundHandler extends y implements Releasable {
    public final HandlerThread thread;

    public BackgroundHandler(HandlerThread thread, y.a_2 callback) {
        super(thread.getLooper(), callback);
        this.thread = thread;
    }

    // Drops pending messages and the callback reference
    public void release() {
        removeCallbacksAndMessages(null);
        if (this.a != null) {
            this.a.clear();
            this.a = null;
        }
    }
}
