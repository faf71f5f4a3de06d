/*
 * A lazily created, process-wide single instance. It hands out one shared logging Reporter and a
 * new DeviceInfo on each call.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.res.Resources;
import android.util.Log;

/** The SDK's one controller; its reporter logs failures. */
public final class SdkController {
    private static SdkController instance;
    /**
     * The lambda writes one warning per report under the tag SdkController. For example, type
     * "load" with message "timeout" logs "load failed: timeout".
     */
    private final Reporter reporter = (type, message) -> Log.w("SdkController", type + " failed: " + message);

    /**
     * Because the method is synchronized, concurrent first calls still create only one instance.
     */
    public static synchronized SdkController getInstance() {
        if (instance == null) {
            instance = new SdkController();
        }
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public DeviceInfo getDeviceInfo() {
        // Returns a fresh object each time, and it reads the system resources' metrics on every
        // getDisplayScale call.
        return new DeviceInfo();
    }

    public static final class DeviceInfo {
        /** The display's density: pixels per density-independent pixel. */
        public float getDisplayScale() {
            return Resources.getSystem().getDisplayMetrics().density;
        }
    }
}
