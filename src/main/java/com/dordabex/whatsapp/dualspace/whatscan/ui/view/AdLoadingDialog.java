/*
 * Modal dialog that holds the screen for a fixed delay and then hands control to a task. show
 * posts one delayed runnable on the main looper. When it fires, the dialog is dismissed if it is
 * still up and its activity is not finishing, and the task runs in every case.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dordabex.whatsapp.dualspace.whatscan.databinding.DialogAdLoadingBinding;

/**
 * "Ad loading" shown before an interstitial: it stays for delayMillis (1 s when null), then
 * closes and runs the task.
 */
public final class AdLoadingDialog extends Dialog {
    public final Activity activity;
    public final long delayMillis;
    public final Runnable task;

    public AdLoadingDialog(Activity activity, Long delayMillis, Runnable task) {
        super(activity);
        this.activity = activity;
        // For example, passing null waits 1000 ms, and passing 0L runs the task on the next
        // main-loop turn.
        this.delayMillis = delayMillis != null ? delayMillis : 1000L;
        this.task = task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DialogAdLoadingBinding.inflate(getLayoutInflater()).getRoot());
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // Each call to show posts its own runnable, so showing twice runs the task twice.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The guards avoid dismissing a dialog that is already closed or one whose activity is
            // finishing, but the task still runs.
            if (isShowing() && !activity.isFinishing()) dismiss();
            task.run();
        }, delayMillis);
    }
}
