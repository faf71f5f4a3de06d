package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the subscribe dialog. The root is kept in a field named root, not rootView as in the
 * other bindings.
 */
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
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout planContainer;
    @NonNull
    public final CardView subscribeCard;
    @NonNull
    public final TextView titleText;

    /**
     * Many parameters share a type: four ConstraintLayouts, three ImageViews, five TextViews and
     * two CardViews. Order is only checked by position, so swapping titleText and priceText, for
     * example, compiles unnoticed.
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

    /**
     * Returns the root field, which is the rootView constructor argument.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
