/*
 * Abstract frame layout that indexes an ad's child views and container children by integer id.
 * Subclasses decide which ad messages they accept.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** Holds an ad's child views by id; handles tells whether a message is for this container. */
public abstract class AdContainerView extends FrameLayout {
    /**
     * Putting the same id twice replaces the earlier entry. Neither map is synchronized, so access
     * belongs on the main thread.
     */
    public final Map<Integer, View> views = new HashMap<>();
    public final Map<Integer, ContainerChild> children = new HashMap<>();

    public AdContainerView(Context context) {
        super(context);
    }

    public abstract boolean handles(AdMessage message);
}
