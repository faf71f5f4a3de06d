package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final MediaSourceList.EventForwarder owner;
    public final Pair resultPair;
    public final LoadInfo request;
    public final MediaData listener;

    public DispatchTask(MediaSourceList.EventForwarder owner, Pair resultPair, LoadInfo request, MediaData listener) {
        this.owner = owner;
        this.resultPair = resultPair;
        this.request = request;
        this.listener = listener;
    }

    /**
     * first is cast to Integer and second to MediaPeriodId. A pair holding other types throws
     * ClassCastException here, on whichever thread runs this task.
     */
    @Override
    public final void run() {
        owner.owner.eventListener.onLoadEvent((Integer) resultPair.first, (MediaSource.MediaPeriodId) resultPair.second, request, listener);
    }
}
