/*
 * Binds the status list screen: a RecyclerView plus two included layouts, each wrapped in its own
 * nested binding. inflate creates the layout and attaches it to parent when asked. It then wraps
 * empty_layout and storage_allow_layout through their binding classes' bind methods and passes
 * everything to the constructor, whose final fields callers read.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

public final class FragmentStatusSaverWhatsAppBinding implements ViewBinding {
    @NonNull
    public final LayoutStatusSaverEmptyBinding emptyLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LayoutStorageAllowBinding storageAllowLayout;
    @NonNull
    public final RecyclerView statusList;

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

    @NonNull
    public static FragmentStatusSaverWhatsAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView lets a non-null parent supply
        // layout params, while root stays the inflated ConstraintLayout; attachToParent true needs
        // a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_status_saver_whats_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentStatusSaverWhatsAppBinding((ConstraintLayout) root,
                LayoutStatusSaverEmptyBinding.bind(root.findViewById(R.id.empty_layout)),
                LayoutStorageAllowBinding.bind(root.findViewById(R.id.storage_allow_layout)),
                root.findViewById(R.id.status_list));
    }
}
