/*
 * Gives StatusSaverActivity typed access to its views. inflate builds the layout detached, finds
 * each view by id and passes them to the constructor. The activity then switches the visibility of
 * the normal and editing top bar views, and links tabLayout to viewPager itself.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of R.layout.activity_status_saver: the top bar (back, help, saved files, select; the
 * selected count and save while selecting), the app tabs and their pages.
 */
public final class ActivityStatusSaverBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Typed as a plain View, like help, savedFiles, selectButton and saveButton, because the
     * activity only sets click listeners and visibility on them.
     */
    @NonNull
    public final View back;
    @NonNull
    public final View help;
    @NonNull
    public final View savedFiles;
    @NonNull
    public final View selectButton;
    /**
     * Its text is rewritten by StatusSaverActivity.updateSelectedCount, for example "3 " followed
     * by the selected string.
     */
    @NonNull
    public final TextView selectedCount;
    @NonNull
    public final View saveButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityStatusSaverBinding(@NonNull LinearLayout rootView, @NonNull View back, @NonNull View help, @NonNull View savedFiles, @NonNull View selectButton, @NonNull TextView selectedCount, @NonNull View saveButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.help = help;
        this.savedFiles = savedFiles;
        this.selectButton = selectButton;
        this.selectedCount = selectedCount;
        this.saveButton = saveButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityStatusSaverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached, so the caller attaches the root.
        View root = inflater.inflate(R.layout.activity_status_saver, null, false);
        // The root must be a LinearLayout. The views go in the constructor's order, where two of
        // the plain Views could trade places without a compile error.
        return new ActivityStatusSaverBinding((LinearLayout) root, root.findViewById(R.id.back),
                root.findViewById(R.id.help), root.findViewById(R.id.saved_files),
                root.findViewById(R.id.select_button), root.findViewById(R.id.selected_count),
                root.findViewById(R.id.save_button), root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.view_pager));
    }
}
