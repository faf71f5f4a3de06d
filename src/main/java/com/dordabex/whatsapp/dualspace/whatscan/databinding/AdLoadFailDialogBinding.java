/*
 * Wraps the views of the ad-load-failure dialog behind the ViewBinding interface. Its only way in
 * is the constructor, which takes the root and its child views and stores the root, both dividers,
 * the icon and the message text in final fields. getRoot returns the root, and the caller has to
 * find every view and pass it in.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdLoadFailDialogBinding implements ViewBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View topDivider;

    public AdLoadFailDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hintText, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull TextView buttonText, @NonNull ImageView icon, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.icon = icon;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
