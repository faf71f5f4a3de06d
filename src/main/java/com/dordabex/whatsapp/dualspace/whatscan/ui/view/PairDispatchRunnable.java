package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.Pair;

public final class PairDispatchRunnable implements Runnable {
    public final MediaSourceList.EventForwarder owner;
    public final Pair pair;
    public final int position;

    public PairDispatchRunnable(MediaSourceList.EventForwarder forwardingListener, Pair pair, int i) {
        this.owner = forwardingListener;
        this.pair = pair;
        this.position = i;
    }

    @Override
    public final void run() {
        MediaSourceList.EventForwarder forwardingListener = this.owner;
        Pair pair = this.pair;
        int i = this.position;
        // pair.first must be an Integer and pair.second a MediaPeriodId, or the casts throw. The
        // listener is looked up when run executes.
        forwardingListener.owner.eventListener.onPeriodEvent((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, i);
    }
}
