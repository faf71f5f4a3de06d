/*
 * Logs one fixed analytics event per call, with no parameters attached.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Counts the resume-ad show requests in the usage events. */
public final class AdTracker {
    public static void trackShowRequest() {
        Analytics.logEvent("resume_ad_request");
    }
}
