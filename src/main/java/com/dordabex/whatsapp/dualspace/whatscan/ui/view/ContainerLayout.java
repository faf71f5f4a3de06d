/*
 * A FrameLayout base whose subclasses decide which bridge messages they accept.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** Holds child views and layouts by id; accepts tells whether a message is for this container. */
public abstract class ContainerLayout extends FrameLayout {
    /**
     * Both maps are keyed by the same child id; ChildViewRemovalHandler removes an id from both at
     * once.
     */
    public final Map<Integer, View> childViews = new HashMap<>();
    public final Map<Integer, ChildLayout> childLayouts = new HashMap<>();

    public ContainerLayout(Context context) {
        super(context);
    }

    public abstract boolean accepts(BridgeMessage message);
}
