/*
 * Static status-bar helpers that change an activity's window flags and decor-view visibility
 * flags. The several set aliases delegate to the same three methods. The fields are process-wide
 * caches shared by every caller.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar: its cached height (StatusBarView resolves it; -1 until then), the tablet check
 * and the bar's colour and icon styles.
 */
public final class StatusBarHelper {
    public static int statusBarHeight = -1;
    /** The display density when known; -1 means dp2px reads it from the context. */
    public static float density = -1f;
    /**
     * isTablet means something only once tabletChecked is true, which is why
     * useLargeStatusBarHeight requires both.
     */
    public static boolean isTablet = false;
    public static boolean tabletChecked = false;

    /** Tablets may declare a taller status bar. */
    public static boolean useLargeStatusBarHeight() {
        return tabletChecked && isTablet;
    }

    public static int dp2px(Context context, int dp) {
        // The first call caches the density. Later calls reuse it even when they pass a different
        // context.
        if (density == -1f) density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (density * dp + 0.5f);
    }

    /** The content is laid out under a transparent status bar (layouts keep a StatusBarView). */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would draw its own scrim over the colour, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The new flags are ORed into the current ones, so the light-icon bit and any other bits
        // already set are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTransparent(Activity activity) {
        setTransparentStatusBar(activity);
    }

    /** Dark icons, for a light background. */
    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setLightStatusIcons(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity);
    }

    /** Light icons, for a dark background. */
    public static void setDarkStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clears only the light-status-bar bit, leaving the layout flags set by
        // setTransparentStatusBar in place.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
