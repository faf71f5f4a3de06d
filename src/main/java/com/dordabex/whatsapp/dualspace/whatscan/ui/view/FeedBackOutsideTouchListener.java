/*
 * Holds the feedback activity so a touch can close the keyboard through AppUtils.hideKeyboard.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.MotionEvent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

/**
 * A touch on the scroll view outside its controls closes the keyboard. The touch goes on, so
 * scrolling still works.
 */
public final class FeedBackOutsideTouchListener implements View.OnTouchListener {
    public final FeedBackActivity activity;

    public FeedBackOutsideTouchListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Runs on every action of a gesture, moves included, not just the first touch.
        AppUtils.hideKeyboard(activity);
        return false;
    }
}
