/*
 * Checks the covered window height on the feedback screen after each layout; a change to a
 * keyboard-sized height scrolls the form down.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityFeedBackBinding;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity;

/**
 * Watches the keyboard height on the feedback screen. When the keyboard opens or changes height,
 * the scroll view goes to its end, so the text box and submit stay above the keyboard.
 */
public final class KeyboardHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedBackActivity activity;
    private int keyboardHeight;

    public KeyboardHeightLayoutListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // A decor height of 2000 with visible.bottom at 1100 gives 900, which is at least 500, so
        // it counts as a keyboard.
        int height = decorView.getHeight() - visible.bottom;
        // Less than a quarter of the window is a navigation bar, not a keyboard.
        if (height < decorView.getHeight() / 4) {
            height = 0;
        }
        if (height != keyboardHeight) {
            keyboardHeight = height;
            // A close records 0 without scrolling, so the next open still differs and scrolls
            // again.
            if (height > 0) {
                ScrollView scrollView = ((ActivityFeedBackBinding) activity.getBinding()).srcollView;
                // Scrolling to the child's full height goes past the end, and smoothScrollTo
                // clamps that to the last position.
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight());
            }
        }
    }
}
