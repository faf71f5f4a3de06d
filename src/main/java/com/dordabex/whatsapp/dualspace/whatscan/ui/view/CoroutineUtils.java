/*
 * Forwards preference reads, the preference editor and dp conversion to AppUtils, with each
 * argument unchanged.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preference and dp members some screens call under this name; they are AppUtils'.
 */
public final class CoroutineUtils {
    public static boolean getSpBoolean(Context context, String key, boolean defValue) {
        return AppUtils.getBoolean(context, key, defValue);
    }

    public static SharedPreferences.Editor getSpEditor(Context context) {
        // Changes made through the editor take effect only once the caller commits or applies
        // them.
        return AppUtils.getEditor(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return AppUtils.getPrefString(context, key, defValue);
    }

    public static int dpToPx(float dp) {
        return AppUtils.dpToPx(dp);
    }
}
