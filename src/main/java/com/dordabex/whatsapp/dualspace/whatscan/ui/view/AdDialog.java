/*
 * Dialog that hides the screen while an interstitial is about to show. The static field tracks the
 * one currently displayed.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Covers the screen for the moment before an interstitial shows; current is the one showing. */
public final class AdDialog extends Dialog {
    public static AdDialog current;

    public AdDialog(Activity activity, View content) {
        super(activity);
        // Back presses and outside taps cannot close it, so whoever shows it must dismiss it.
        setCancelable(false);
        // A null content leaves the dialog with no content view.
        if (content != null) setContentView(content);
    }
}
