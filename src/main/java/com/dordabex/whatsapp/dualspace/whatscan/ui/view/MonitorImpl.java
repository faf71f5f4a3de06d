/*
 * A provider sets the volatile static instance, which makes it visible to every thread. Until then
 * instance is null and callers must check. Subclasses decide readiness, skipping and commands.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

/** The monitor itself, set in instance by whoever provides it. */
public abstract class MonitorImpl {
    public static volatile MonitorImpl instance;

    /** Whether to leave the monitor alone for this context and settings. */
    public abstract boolean shouldSkip(Context context, com.bytedance.sdk.openadsdk.d.p.k config);

    public abstract boolean isReady();

    public abstract void init(Context context);

    /** Carries out a command such as "stop". */
    public abstract void runCommand(String command, com.bytedance.sdk.openadsdk.d.p.k config);
}
