/*
 * Binds the saved-files media screen: an ad view, an empty-state text and the file RecyclerView.
 * inflate builds R.layout.fragment_saved_files_media and looks up the three views in order. It
 * either constructs the binding or throws a NullPointerException naming the first missing ID. The
 * constructor stores each view, and the text and the list can each be reached under two field
 * names.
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
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.UniversalADView;

public final class FragmentSavedFilesMediaBinding implements ViewBinding {
    @NonNull
    public final UniversalADView adView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView fileList;
    @NonNull
    public final ConstraintLayout rootView;
    // The names SavedFilesFragment reads, for emptyText and fileList.
    @NonNull
    public final TextView empty;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentSavedFilesMediaBinding(@NonNull ConstraintLayout rootView, @NonNull UniversalADView adView, @NonNull TextView emptyText, @NonNull RecyclerView fileList) {
        this.rootView = rootView;
        this.adView = adView;
        this.emptyText = emptyText;
        this.fileList = fileList;
        // empty and emptyText point to one TextView, and recyclerView and fileList to one
        // RecyclerView, so a change made through either name affects the same widget.
        this.empty = emptyText;
        this.recyclerView = fileList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSavedFilesMediaBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_saved_files_media, null, false);
        int id;
        // A break jumps to the throw with id still set to the failed lookup; for example, with
        // ad_view found but empty absent, the message names R.id.empty and recycler_view is not
        // searched.
        missingId: {
            id = R.id.ad_view;
            UniversalADView adView = root.findViewById(id);
            if (adView == null) {
                break missingId;
            }
            id = R.id.empty;
            TextView empty = root.findViewById(id);
            if (empty == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            return new FragmentSavedFilesMediaBinding((ConstraintLayout) root, adView, empty, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
