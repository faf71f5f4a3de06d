/*
 * Exposes a static hook for request metrics and durations that records nothing when called.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class RequestLogger {

    // Intentionally does nothing.
    public static void logRequest(RequestMetric metric, long durationMicros) {

    }
}
