/*
 * Gives BaseAdProvider a placement id, read from MonitorManager settings on each call, and fixed
 * source and slot type bytes of 1 and 3.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

public class ContextAdProvider extends BaseAdProvider {
    public ContextAdProvider(Context context, ProviderCallback callback) {
        super(context, callback);
    }

    @Override
    public String getPlacementId() {
        return MonitorManager.getInstance().settings.getPlacementId();
    }

    @Override
    public byte getSourceType() {
        return 1;
    }

    @Override
    public byte getSlotType() {
        return 3;
    }

}
