/*
 * Holds one app id's config, settings, context and probe values; only appId is fixed, and the
 * other public fields are set by outside code.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

/** The config state of one app id, set up once by NetworkManager.initTnc. */
public class IdEntry {
    public final int appId;
    public boolean fromService;
    public TncConfig config;
    public boolean initialized;
    public Context context;
    public boolean isMainProcess;
    public TncLocalSettings localSettings;
    public int probeCmd;
    public long probeVersion;
    public ContextEntry controller;

    public IdEntry(int appId) {
        this.appId = appId;
    }

    /** The shared preferences file of this app id. */
    public String getPrefsName() {
        // appId 7 gives "tnc_config_7", so each id gets its own file.
        return "tnc_config_" + appId;
    }
}
