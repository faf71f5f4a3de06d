/*
 * Holds an optional dialog fixed at construction; each click dismisses it when it is present.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses its dialog. INSTANCE has no dialog: set on a view, it only takes the view's taps.
 */
public final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener(null);

    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A null dialog makes the click do nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
