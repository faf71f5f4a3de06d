package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Helps the monitor; one instance per process. */
public class MonitorHelper {
}
