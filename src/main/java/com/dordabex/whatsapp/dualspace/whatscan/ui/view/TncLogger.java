/*
 * Writes the message at debug level under the given tag through Android's Log.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.Log;

public final class TncLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
