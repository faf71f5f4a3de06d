package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionBannerView;

/**
 * Media fragment binding. helperGuide is a nested binding, so its views are reached through it
 * rather than directly from here.
 */
public final class FragmentMediaBinding implements ViewBinding {
    @NonNull
    public final RecyclerView mediaList;
    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group: its visibility applies to all referenced views together.
     */
    @NonNull
    public final Group groupEmpty;
    @NonNull
    public final RecoverDeletedHelperGuideBinding helperGuide;
    @NonNull
    public final PermissionBannerView permissionBanner;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * titleText and subtitleText are adjacent TextViews. A swapped order compiles without warning.
     */
    public FragmentMediaBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull View divider, @NonNull Group groupEmpty, @NonNull RecoverDeletedHelperGuideBinding helperGuide, @NonNull PermissionBannerView permissionBanner, @NonNull RecyclerView mediaList, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.groupEmpty = groupEmpty;
        this.helperGuide = helperGuide;
        this.permissionBanner = permissionBanner;
        this.mediaList = mediaList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
