/*
 * A bare View with only the context constructor and no drawing or state of its own.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.view.View;

/** A child view of an ad container. */
public class ContainerChild extends View {
    public ContainerChild(Context context) {
        super(context);
    }
}
