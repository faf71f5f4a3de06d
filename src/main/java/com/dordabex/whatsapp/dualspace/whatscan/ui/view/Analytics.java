/*
 * Writes usage events to the Android log at info level under one tag, so they can be filtered
 * there.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.Log;

/**
 * The app's usage events: an event name, optionally with one value. No analytics backend is in
 * the build, so events go to the log under the tag "Analytics".
 */
public final class Analytics {
    public static final String TAG = "Analytics";

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    public static void logEvent(String event, String value) {
        // The value follows the name after a colon and a space: logEvent("open", "main") logs
        // "open: main". logEventWithValue and logEventValue reach this same line.
        Log.i(TAG, event + ": " + value);
    }

    public static void logEventWithValue(String event, String value) {
        logEvent(event, value);
    }

    public static void logEventValue(String event, String value) {
        logEvent(event, value);
    }
}
