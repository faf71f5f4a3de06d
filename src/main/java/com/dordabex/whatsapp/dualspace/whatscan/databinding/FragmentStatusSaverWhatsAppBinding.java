package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * emptyLayout and storageAllowLayout are nested bindings. Their views and their own getRoot are
 * reached through those objects.
 */
public final class FragmentStatusSaverWhatsAppBinding implements ViewBinding {
    @NonNull
    public final LayoutStatusSaverEmptyBinding emptyLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LayoutStorageAllowBinding storageAllowLayout;
    @NonNull
    public final RecyclerView statusList;

    /**
     * The two nested bindings have different types, so swapping them fails to compile. Only
     * statusList and rootView are plain views.
     */
    public FragmentStatusSaverWhatsAppBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutStatusSaverEmptyBinding emptyLayout, @NonNull LayoutStorageAllowBinding storageAllowLayout, @NonNull RecyclerView statusList) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.storageAllowLayout = storageAllowLayout;
        this.statusList = statusList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
