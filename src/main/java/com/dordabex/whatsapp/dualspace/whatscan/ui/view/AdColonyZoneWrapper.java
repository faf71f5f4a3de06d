/*
 * Holds per-zone counters and names (ad limit, errors, plays, requests, retries, zone id) for an
 * ad zone, with the ad limit starting at 5. The two validate methods pass a value through only
 * while the AdColony runtime is initialized and its controller is neither disabled nor suspended.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.NonNull;

public class AdColonyZoneWrapper {
    public int adLimit;
    public int errorCount;
    public boolean hasPlayed;
    public String name;
    public int playCount;
    public int requestCount;
    public int retryCount;
    public String zoneId;

    public AdColonyZoneWrapper(@NonNull String name) {
        this.adLimit = 5;
        this.name = name;
    }

    /**
     * In any other state it logs the shared warning and returns 0, or "" for validateString,
     * instead of the value.
     */
    public final int validateInt(int value) {
        if (!AdColonyRuntime.isInitialized() || AdColonyRuntime.controller().disabled || AdColonyRuntime.controller().suspended) {
            logDisabledWarning();
            return 0;
        }
        return value;
    }

    public final String validateString(String value) {
        if (!AdColonyRuntime.isInitialized() || AdColonyRuntime.controller().disabled || AdColonyRuntime.controller().suspended) {
            logDisabledWarning();
            return "";
        }
        return value;
    }

    public final void logDisabledWarning() {
        AdColonyRuntime.controller().logger().log(0, 0, "The AdColonyZone API is not available while AdColony is disabled.", false);
    }
}
