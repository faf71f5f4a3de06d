/*
 * Binds the subscription dialog: its plan and content containers, the close and icon images, a
 * check mark, the title, a divider, the price and description texts, and the subscribe card.
 * inflate builds R.layout.dialog_subscribe without a parent and looks up fourteen views by ID. It
 * hands them straight to the constructor in parameter order, and the constructor sets the final
 * fields that getRoot and callers read.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

public final class DialogSubscribeBinding implements ViewBinding {
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView priceText;
    /**
     * The root is stored under the name root rather than rootView, as used by most bindings here;
     * getRoot reads this field.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout planContainer;
    @NonNull
    public final CardView subscribeCard;
    @NonNull
    public final TextView titleText;

    /**
     * The parameters start with the header card, the header layout and the two containers,
     * followed by images and texts; several share a type, so a findViewById result in the wrong
     * slot would still compile.
     */
    public DialogSubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView headerCard, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout planContainer, @NonNull ConstraintLayout contentContainer, @NonNull ImageView closeButton, @NonNull ImageView iconImage, @NonNull ImageView checkIcon, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull View divider, @NonNull CardView subscribeCard, @NonNull TextView priceText, @NonNull TextView buttonText, @NonNull TextView descriptionText) {
        this.root = rootView;
        this.planContainer = planContainer;
        this.contentContainer = contentContainer;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.divider = divider;
        this.subscribeCard = subscribeCard;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_subscribe, null, false);
        // No lookup is checked for null, so an ID absent from the layout gives a null field, and a
        // view of the wrong type fails with a ClassCastException when it is passed.
        return new DialogSubscribeBinding((ConstraintLayout) root, root.findViewById(R.id.header_card), root.findViewById(R.id.header_layout), root.findViewById(R.id.plan_container), root.findViewById(R.id.content_container), root.findViewById(R.id.close_button), root.findViewById(R.id.icon_image), root.findViewById(R.id.check_icon), root.findViewById(R.id.subtitle_text), root.findViewById(R.id.title_text), root.findViewById(R.id.divider), root.findViewById(R.id.subscribe_card), root.findViewById(R.id.price_text), root.findViewById(R.id.button_text), root.findViewById(R.id.description_text));
    }
}
