package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.UniversalADView;

/**
 * Holds a UniversalADView, an empty text and the file RecyclerView beneath the root.
 */
public final class FragmentSavedFilesMediaBinding implements ViewBinding {
    @NonNull
    public final UniversalADView adView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView fileList;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Views are stored exactly as given. Nothing is looked up here, so the caller must resolve
     * every child first.
     */
    public FragmentSavedFilesMediaBinding(@NonNull ConstraintLayout rootView, @NonNull UniversalADView adView, @NonNull TextView emptyText, @NonNull RecyclerView fileList) {
        this.rootView = rootView;
        this.adView = adView;
        this.emptyText = emptyText;
        this.fileList = fileList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
