/*
 * Installs a global layout listener on the decor view that measures the covered window area after
 * each layout and reports only changes.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener the soft keyboard's height (0 when hidden) each time it changes, from the
 * part of the window the keyboard covers.
 */
public final class KeyboardHeightHelper {

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int keyboardHeight);
    }

    public static void register(Activity activity, KeyboardHeightListener listener) {
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at 0, so a first layout with the keyboard hidden reports nothing.
            private int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int rootHeight = decor.getRootView().getHeight();
                // With a 2000 px root and visible.bottom at 1200, covered is 800, above 400, so
                // 800 is reported; a 120 px bar gives 0.
                int covered = rootHeight - visible.bottom;
                // A few covered pixels are the navigation bar, not a keyboard.
                int height = covered > rootHeight / 5 ? covered : 0;
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardHeightChanged(height);
                }
            }
        });
    }

    /**
     * Same as register; each call adds another listener, and none is removed here.
     */
    public static void registerListener(Activity activity, KeyboardHeightListener listener) {
        register(activity, listener);
    }
}
