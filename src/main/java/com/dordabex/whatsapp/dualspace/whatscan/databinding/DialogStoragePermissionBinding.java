package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the title and message TextViews of the storage permission dialog, plus the root.
 */
public final class DialogStoragePermissionBinding implements ViewBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * titleText and messageText share a type, so passing them in the wrong order still compiles.
     */
    public DialogStoragePermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
