/*
 * A plain FrameLayout that ContainerLayout keeps by id and detaches when removing a child.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/** A child layout of a container. */
public class ChildLayout extends FrameLayout {
    public ChildLayout(Context context) {
        super(context);
    }
}
