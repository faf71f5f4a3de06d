/*
 * Decides what a stop request does, using the shared MonitorManager state. If config and
 * appContext are both set and config.a() is non-null, three flags are checked in order. If the
 * manager is not initialized or shouldSkip is true, FallbackHandler handles the request. If
 * isReady is true, a "stop" CommandTask is queued on config.a(). Otherwise monitorImpl.init is
 * called.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Static entry points that check the monitor state and stop the current flow.
 */
public class AdDisplayController {

    public static volatile List<?> entries = new ArrayList<>();

    /**
     * Returns true when config or appContext is missing, the same test stopAd makes before it does
     * anything.
     */
    public static boolean isUnavailable() {
        return MonitorManager.getInstance().config == null || MonitorManager.getInstance().appContext == null;
    }


    public static void stopAd() {
        MonitorImpl monitorImpl = MonitorImpl.instance;
        final com.bytedance.sdk.openadsdk.d.p.k config = MonitorManager.getInstance().config;
        if (config == null || MonitorManager.getInstance().appContext == null) {
            return;
        }
        if (config.a() == null) {
            return;
        }
        if (!MonitorManager.getInstance().initialized) {
            FallbackHandler.instance.handle();
            return;
        }
        if (monitorImpl.shouldSkip(MonitorManager.getInstance().appContext, config)) {
            FallbackHandler.instance.handle();
        } else if (monitorImpl.isReady()) {
            config.a().execute(new CommandTask(monitorImpl, "stop", config));
        } else {
            monitorImpl.init(config.d());
        }
    }

}
