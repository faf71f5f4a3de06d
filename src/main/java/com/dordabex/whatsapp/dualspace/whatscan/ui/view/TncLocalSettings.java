/*
 * Holds the context, whether the caller runs in the main process, and the app id; all three are
 * set once at construction in public final fields.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

/** The locally kept config settings of one app id in one process. */
public class TncLocalSettings {
    public final Context context;
    public final boolean mainProcess;
    public final int appId;

    public TncLocalSettings(Context context, boolean mainProcess, int appId) {
        this.context = context;
        this.mainProcess = mainProcess;
        this.appId = appId;
    }
}
