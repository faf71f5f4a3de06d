/*
 * Runnable that delivers one stored exception to the owner's event listener through
 * onSessionError. The pair must hold an Integer window index first and a MediaPeriodId second.
 * Both are unpacked and passed along with the error.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.Pair;

public final class FailureNotifyTask implements Runnable {
    public final MediaSourceList.EventForwarder outer;
    public final Pair pair;
    public final Exception error;

    @Override
    public final void run() {
        // A pair of any other shape fails here with ClassCastException when the task runs, not
        // when it is created.
        Integer windowIndex = (Integer) pair.first;
        MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) pair.second;
        outer.owner.eventListener.onSessionError(windowIndex, periodId, error);
    }

    public FailureNotifyTask(MediaSourceList.EventForwarder outer, Pair pair, Exception err) {
        this.outer = outer;
        this.pair = pair;
        this.error = err;
    }
}
