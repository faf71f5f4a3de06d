/*
 * Holds typed references to the paywall's views. inflate builds the layout without attaching it
 * and passes every view it finds by id to the constructor, which stores them as final fields.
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
 * Views of R.layout.activity_subscribe, the paywall.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView subscribeClose;
    @NonNull
    public final ImageView ivCard;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView monthPrice;
    @NonNull
    public final TextView yearPrice;
    @NonNull
    public final TextView tvSubscribe;
    @NonNull
    public final TextView restorePurchase;

    /**
     * Only assigns fields. The views are expected to be the ones inflate found in this layout.
     */
    public ActivitySubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView subscribeClose, @NonNull ImageView ivCard, @NonNull TextView time, @NonNull TextView monthPrice, @NonNull TextView yearPrice, @NonNull TextView tvSubscribe, @NonNull TextView restorePurchase) {
        this.rootView = rootView;
        this.subscribeClose = subscribeClose;
        this.ivCard = ivCard;
        this.time = time;
        this.monthPrice = monthPrice;
        this.yearPrice = yearPrice;
        this.tvSubscribe = tvSubscribe;
        this.restorePurchase = restorePurchase;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToRoot is false and there is no parent, so the caller is free to add the returned
        // root.
        View root = inflater.inflate(R.layout.activity_subscribe, null, false);
        // A root that is not a ConstraintLayout makes the cast throw. The remaining lookups follow
        // the constructor's parameter order, where the four TextViews could be swapped without any
        // compile error.
        return new ActivitySubscribeBinding((ConstraintLayout) root, root.findViewById(R.id.subscribe_close), root.findViewById(R.id.iv_card), root.findViewById(R.id.time), root.findViewById(R.id.month_price), root.findViewById(R.id.year_price), root.findViewById(R.id.tv_subscribe), root.findViewById(R.id.restore_purchase));
    }
}
