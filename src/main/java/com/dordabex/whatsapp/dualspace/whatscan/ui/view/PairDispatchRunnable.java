package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.Pair;

public final class PairDispatchRunnable implements Runnable {
    public final MediaSourceRegistry.ForwardingListener owner;
    public final Pair pair;
    public final int position;

    public PairDispatchRunnable(MediaSourceRegistry.ForwardingListener forwardingListener, Pair pair, int i) {
        this.owner = forwardingListener;
        this.pair = pair;
        this.position = i;
    }

    @Override
    public final void run() {
        MediaSourceRegistry.ForwardingListener forwardingListener = this.owner;
        Pair pair = this.pair;
        int i = this.position;
        // pair.first must be an Integer and pair.second a PeriodId, or the casts throw. The
        // listener is looked up when run executes.
        forwardingListener.outer.eventListener.onPeriodEvent((Integer) pair.first, (MediaSourceSpec.PeriodId) pair.second, i);
    }
}
