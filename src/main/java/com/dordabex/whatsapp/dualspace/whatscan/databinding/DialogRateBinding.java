/*
 * Gives the rate dialog typed access to its close image, the button, title and message texts, and
 * a divider. inflate builds R.layout.dialog_rate without a parent, looks up each view by ID and
 * passes the results to the constructor, which stores them with the root in final fields. getRoot
 * returns that root ConstraintLayout.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Binding for the rate dialog: close button, title, message, divider and the "not really" button.
 */
public final class DialogRateBinding implements ViewBinding {
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is closeButton, buttonText, titleText, messageText, divider; three of them
     * are TextViews, so a swap among those would still compile.
     */
    public DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull TextView buttonText, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull View divider) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.buttonText = buttonText;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_rate, null, false);
        // The root must be a ConstraintLayout or the cast throws; none of the lookups is
        // null-checked, so an ID absent from the layout leaves its field null, and a view of the
        // wrong type fails with a ClassCastException when it is passed in.
        return new DialogRateBinding((ConstraintLayout) root, root.findViewById(R.id.close_button), root.findViewById(R.id.button_text), root.findViewById(R.id.title_text), root.findViewById(R.id.message_text), root.findViewById(R.id.divider));
    }
}
