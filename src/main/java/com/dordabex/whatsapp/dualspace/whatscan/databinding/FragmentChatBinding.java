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
 * Chat fragment binding. layoutEmpty and layoutNotifications are nested bindings for included
 * layouts, so their views are reached through those objects.
 */
public final class FragmentChatBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references at
     * once.
     */
    @NonNull
    public final Group groupSelect;
    @NonNull
    public final RecoverDeletedHelperGuideBinding layoutEmpty;
    @NonNull
    public final LayoutNotificationsAllowBinding layoutNotifications;
    @NonNull
    public final PermissionBannerView permissionBanner;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView selectNum;
    @NonNull
    public final TextView selectAll;

    /**
     * selectAll and selectNum are adjacent TextViews, so swapping them still compiles. The
     * nested binding types catch order mistakes only for those two arguments.
     */
    public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull View divider, @NonNull Group groupSelect, @NonNull RecoverDeletedHelperGuideBinding layoutEmpty, @NonNull LayoutNotificationsAllowBinding layoutNotifications, @NonNull PermissionBannerView permissionBanner, @NonNull RecyclerView recyclerView, @NonNull TextView selectAll, @NonNull TextView selectNum) {
        this.rootView = rootView;
        this.divider = divider;
        this.groupSelect = groupSelect;
        this.layoutEmpty = layoutEmpty;
        this.layoutNotifications = layoutNotifications;
        this.permissionBanner = permissionBanner;
        this.recyclerView = recyclerView;
        this.selectAll = selectAll;
        this.selectNum = selectNum;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
