/*
 * Binds the media list fragment: its RecyclerView, a selection Group with the selectAll and
 * selectNum texts, a divider, a permission banner and the empty-state guide, which is a nested
 * binding. inflate builds R.layout.fragment_media, collects each view by ID and passes them to the
 * constructor. Callers then read the constructor's final fields, and getRoot returns the
 * ConstraintLayout at the top.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionBannerView;

/**
 * Media fragment binding. layoutEmpty is a nested binding, so its views are reached through it
 * rather than directly from here.
 */
public final class FragmentMediaBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final Group groupSelect;
    @NonNull
    public final RecoverDeletedHelperGuideBinding layoutEmpty;
    @NonNull
    public final PermissionBannerView permissionBanner;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView selectNum;
    @NonNull
    public final TextView selectAll;

    /**
     * selectAll and selectNum are adjacent TextViews. A swapped order compiles without warning.
     */
    public FragmentMediaBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull View divider, @NonNull Group groupSelect, @NonNull RecoverDeletedHelperGuideBinding layoutEmpty, @NonNull PermissionBannerView permissionBanner, @NonNull RecyclerView recyclerView, @NonNull TextView selectAll, @NonNull TextView selectNum) {
        this.rootView = rootView;
        this.divider = divider;
        this.groupSelect = groupSelect;
        this.layoutEmpty = layoutEmpty;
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

    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, root is the inflated layout itself, and parent, when given,
        // only supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_media, parent, attachToParent);
        // R.id.barrier_bottom and R.id.divider_bottom fill the barrier and divider parameters, and
        // RecoverDeletedHelperGuideBinding.bind turns the layout_empty view into a nested binding
        // before the constructor runs; none of these lookups is null-checked here.
        return new FragmentMediaBinding((ConstraintLayout) root, root.findViewById(R.id.barrier_bottom),
                root.findViewById(R.id.divider_bottom), root.findViewById(R.id.group_select),
                RecoverDeletedHelperGuideBinding.bind(root.findViewById(R.id.layout_empty)),
                root.findViewById(R.id.permission_banner), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.select_all), root.findViewById(R.id.select_num));
    }
}
