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
 * Chat fragment binding. helperGuide and notificationsAllow are nested bindings for included
 * layouts, so their views are reached through those objects.
 */
public final class FragmentChatBinding implements ViewBinding {
    @NonNull
    public final RecyclerView chatList;
    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references at
     * once.
     */
    @NonNull
    public final Group groupEmpty;
    @NonNull
    public final RecoverDeletedHelperGuideBinding helperGuide;
    @NonNull
    public final LayoutNotificationsAllowBinding notificationsAllow;
    @NonNull
    public final PermissionBannerView permissionBanner;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * titleText and subtitleText are adjacent TextViews, so swapping them still compiles. The
     * nested binding types catch order mistakes only for those two arguments.
     */
    public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull View divider, @NonNull Group groupEmpty, @NonNull RecoverDeletedHelperGuideBinding helperGuide, @NonNull LayoutNotificationsAllowBinding notificationsAllow, @NonNull PermissionBannerView permissionBanner, @NonNull RecyclerView chatList, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.groupEmpty = groupEmpty;
        this.helperGuide = helperGuide;
        this.notificationsAllow = notificationsAllow;
        this.permissionBanner = permissionBanner;
        this.chatList = chatList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
