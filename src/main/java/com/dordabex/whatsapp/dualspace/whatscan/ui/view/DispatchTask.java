package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final SourceRegistry.ForwardingListener owner;
    public final Pair resultPair;
    public final LoadInfo request;
    public final MediaData listener;

    public DispatchTask(SourceRegistry.ForwardingListener owner, Pair resultPair, LoadInfo request, MediaData listener) {
        this.owner = owner;
        this.resultPair = resultPair;
        this.request = request;
        this.listener = listener;
    }

    /**
     * first is cast to Integer and second to PeriodKey. A pair holding other types throws
     * ClassCastException here, on whichever thread runs this task.
     */
    @Override
    public final void run() {
        SourceRegistry.ForwardingListener owner = this.owner;
        Pair resultPair = this.resultPair;
        LoadInfo request = this.request;
        MediaData listener = this.listener;
        owner.outer.eventListener.onLoadEvent((Integer) resultPair.first, (PlaybackSource.PeriodKey) resultPair.second, request, listener);
    }
}
