/*
 * Wraps one private SharedPreferences file, so every screen reads and writes the same keys, and
 * adds small activity helpers. The methods with different names are aliases that reach the same
 * file. A value stored by putSpBoolean is read back alike by getBoolean, getBooleanPref or
 * getSpBoolean. The keyboard, density and store helpers each take what they need from the activity
 * or from the system resources.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The app's preferences (one file, shared by every screen), the soft keyboard, dp to px and
 * the Play Store.
 */
public final class AppUtils {
    public static final String PREFS_NAME = "whatscan_prefs";

    public static SharedPreferences getPrefs(Context context) {
        // MODE_PRIVATE keeps the file to this app. The platform caches the preferences object per
        // name, so repeated calls here return the same instance.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        // Each call makes a new editor. Its changes are stored only when the caller applies or
        // commits that same editor.
        return getPrefs(context).edit();
    }

    public static SharedPreferences.Editor editor(Context context) {
        return getEditor(context);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static boolean getSpBoolean(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    /** Written with commit, so the value is stored when this returns. */
    public static void putBoolean(Context context, String key, boolean value) {
        // commit writes to disk on the calling thread, so a call from the main thread waits for
        // the write.
        getEditor(context).putBoolean(key, value).commit();
    }

    public static void putSpBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void closeKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view's token is used, so the keyboard can still be
        // hidden.
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        closeKeyboard(activity);
    }

    /** Rounded to the nearest pixel at the screen's density; negative dp give negative px. */
    public static int dpToPx(float dp) {
        // Uses the system display density, not the activity's. At density 2.625, dpToPx(16) gives
        // round(42.0) = 42, and dpToPx(10) gives round(26.25) = 26.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details. Only whether the lookup throws decides the
            // result.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store page of the package (details may carry a referrer after it). Without a store
     * app, the web page opens instead.
     */
    public static void openMarket(Activity activity, String details) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + details)));
        } catch (ActivityNotFoundException e) {
            // Only a missing store app falls back to this web link. If nothing handles the web
            // link either, that exception reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + details)));
        }
    }
}
