/*
 * Binds a monitor, a command and its config at construction, so runCommand can run later on
 * whatever thread runs the task. Each run passes the same three values.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Runs one monitor command on an executor. */
public class CommandTask implements Runnable {
    public final MonitorImpl monitor;
    public final String command;
    public final com.bytedance.sdk.openadsdk.d.p.k config;

    public CommandTask(MonitorImpl monitor, String command, com.bytedance.sdk.openadsdk.d.p.k config) {
        this.monitor = monitor;
        this.command = command;
        this.config = config;
    }

    @Override
    public void run() {
        monitor.runCommand(command, config);
    }
}
