package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rate dialog. It exposes the title, message and divider alongside the root.
 */
public final class DialogRateBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * titleText comes before messageText. Both are TextViews, so swapping them compiles silently
     * and mislabels the fields.
     */
    public DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView buttonText, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull View divider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
