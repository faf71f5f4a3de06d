/*
 * Extends ContainerChild with two public string fields that stay null until set; only the session
 * id has a getter.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

/** A child of an ad container that shows web content. */
public class WebContainerChild extends ContainerChild {
    /** The address a click on the ad opens. */
    public String clickUrl;
    public String adSessionId;

    public WebContainerChild(Context context) {
        super(context);
    }

    public String getAdSessionId() {
        return adSessionId;
    }
}
