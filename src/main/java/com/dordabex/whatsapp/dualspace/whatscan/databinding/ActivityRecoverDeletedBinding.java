/*
 * Holds typed references to the recover-deleted screen's views. inflate builds the layout detached
 * from any parent, looks up each view by id and passes them to the constructor, which keeps them
 * as final fields. Nothing here links tab to viewpager2; they are handed over separately.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_recover_deleted: the title bar buttons, the tabs and their pager.
 */
public final class ActivityRecoverDeletedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView tvPageName;
    @NonNull
    public final TextView tvSelectWaName;
    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * Only keeps the references. The parameter order is the one inflate must follow.
     */
    public ActivityRecoverDeletedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull ImageView ivHelp, @NonNull ImageView ivMore, @NonNull ImageView ivDelete, @NonNull TabLayout tab, @NonNull TextView tvPageName, @NonNull TextView tvSelectWaName, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.back = back;
        this.ivHelp = ivHelp;
        this.ivMore = ivMore;
        this.ivDelete = ivDelete;
        this.tab = tab;
        this.tvPageName = tvPageName;
        this.tvSelectWaName = tvSelectWaName;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRecoverDeletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent, so the caller adds the root itself.
        View root = inflater.inflate(R.layout.activity_recover_deleted, null, false);
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. The
        // ImageViews and TextViews are passed in the constructor's order, and a swap of two
        // same-typed ids would still compile.
        return new ActivityRecoverDeletedBinding((ConstraintLayout) root, root.findViewById(R.id.back),
                root.findViewById(R.id.iv_help), root.findViewById(R.id.iv_more), root.findViewById(R.id.iv_delete),
                root.findViewById(R.id.tab), root.findViewById(R.id.tv_page_name),
                root.findViewById(R.id.tv_select_wa_name), root.findViewById(R.id.viewpager2));
    }
}
