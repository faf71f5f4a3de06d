/*
 * Binds a layout holding an empty-state TextView and a RecyclerView. inflate builds
 * R.layout.fragment_status_saved_files_media without a parent, finds both views by ID and passes
 * them with the root to the constructor, which keeps all three in final fields.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

public final class FragmentStatusSavedFilesMediaBinding implements ViewBinding {
    @NonNull
    public final TextView empty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentStatusSavedFilesMediaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView empty, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.empty = empty;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStatusSavedFilesMediaBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_status_saved_files_media, null, false);
        // Neither lookup is null-checked, so a missing ID leaves its field null; the root must be
        // a ConstraintLayout or the cast throws.
        return new FragmentStatusSavedFilesMediaBinding((ConstraintLayout) root,
                root.findViewById(R.id.empty), root.findViewById(R.id.recycler_view));
    }
}
