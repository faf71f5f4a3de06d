/*
 * A FrameLayout base that indexes its views by integer id in plain HashMaps. For each text view
 * id, flaggedTextIds records which of flaggedTextViews and textViews holds it, so an id belongs in
 * only one of them. Subclasses decide message ownership.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** Holds native views and text views by id; ownsMessage tells whether a message is for this container. */
public abstract class NativeViewContainer extends FrameLayout {
    /**
     * Putting an id a second time replaces the view stored before.
     */
    public final Map<Integer, View> views = new HashMap<>();
    /** For each text view id, whether it is kept in flaggedTextViews rather than textViews. */
    public final Map<Integer, Boolean> flaggedTextIds = new HashMap<>();
    public final Map<Integer, TextView> flaggedTextViews = new HashMap<>();
    public final Map<Integer, TextView> textViews = new HashMap<>();

    public NativeViewContainer(Context context) {
        super(context);
    }

    public abstract boolean ownsMessage(BridgeMessage message);
}
