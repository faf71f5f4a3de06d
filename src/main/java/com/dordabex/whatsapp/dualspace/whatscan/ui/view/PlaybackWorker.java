/*
 * Holds a handler and a volatile idleRequested flag that other threads can read.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Handler;

/** Runs playback on its handler's thread. */
public class PlaybackWorker {
    public volatile boolean idleRequested;
    public Handler handler;
}
