package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.Pair;

public final class PairDispatchRunnable implements Runnable {
    public final MediaSourceList.EventForwarder owner;
    public final Pair pair;
    public final int position;

    public PairDispatchRunnable(MediaSourceList.EventForwarder owner, Pair pair, int position) {
        this.owner = owner;
        this.pair = pair;
        this.position = position;
    }

    @Override
    public final void run() {
        // pair.first must be an Integer and pair.second a MediaPeriodId, or the casts throw. The
        // listener is looked up when run executes.
        owner.owner.eventListener.onPeriodEvent((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, position);
    }
}
