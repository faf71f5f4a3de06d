/*
 * Gives any view a dim-while-pressed look through a touch listener that changes only its alpha.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * A pressed look for views without a pressed state: the view dims while touched. The touch is
 * not consumed, so clicks still arrive.
 */
public final class ClickEffectUtils {

    public static void addClickEffect(View view) {
        // This replaces any touch listener the view had. A cancelled gesture also restores full
        // alpha, so the view does not stay dimmed.
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) v.setAlpha(0.6f);
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) v.setAlpha(1f);
            return false;
        });
    }
}
