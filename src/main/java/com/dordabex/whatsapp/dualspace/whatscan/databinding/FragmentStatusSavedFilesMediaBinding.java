package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an empty text and the file RecyclerView beneath the root.
 */
public final class FragmentStatusSavedFilesMediaBinding implements ViewBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView fileList;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the given views as-is. The caller must resolve every child before constructing.
     */
    public FragmentStatusSavedFilesMediaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText, @NonNull RecyclerView fileList) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.fileList = fileList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
