/*
 * A RenderersFactory that only keeps the context it was made with.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
