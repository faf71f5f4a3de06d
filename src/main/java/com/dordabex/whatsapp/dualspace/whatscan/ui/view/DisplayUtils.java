/*
 * Static helpers that style activity windows through StatusBarHelper and convert dp to pixels
 * through AppUtils; they change only the given activity's window.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.graphics.Color;

/**
 * The window and bar style every BaseActivity sets before its content.
 */
public final class DisplayUtils {

    /**
     * Only makes the status bar transparent; the icon colour is chosen by the two style methods.
     */
    public static void setupWindow(Activity activity) {
        StatusBarHelper.setTransparentStatusBar(activity);
    }

    /** Dark status icons on the app's light screens. */
    public static void applyDefaultBarStyle(Activity activity) {
        StatusBarHelper.setLightStatusBar(activity);
    }

    /** Light status icons and a black navigation bar around the video. */
    public static void applyVideoBarStyle(Activity activity) {
        StatusBarHelper.setDarkStatusBar(activity);
        activity.getWindow().setNavigationBarColor(Color.BLACK);
    }

    public static int dp2px(float dp) {
        // The conversion is left entirely to AppUtils.dpToPx, so its rounding applies.
        return AppUtils.dpToPx(dp);
    }
}
