package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.CustomEditText;

/**
 * Exposes the title text and a CustomEditText name input, plus the root.
 */
public final class DialogRenameUserBinding implements ViewBinding {
    @NonNull
    public final CustomEditText nameInput;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * titleText precedes nameInput. rootView is what getRoot later returns.
     */
    public DialogRenameUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull CustomEditText nameInput, @NonNull TextView limitText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.nameInput = nameInput;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
