/*
 * Inflates the status saver guide layout, finds its children by id and keeps the root, the back
 * icon and the guide image. The included empty-state layout is wrapped in its own binding before
 * the constructor runs, but neither that binding nor the status bar is stored.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;

/**
 * Binding for the status saver guide screen. layoutEmpty arrives as a
 * LayoutStatusSaverEmptyBinding, not a View, so inflate builds that binding first.
 */
public final class ActivityStatusSaverGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuide;

  public ActivityStatusSaverGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivGuide,
      @NonNull LayoutStatusSaverEmptyBinding layoutEmpty, @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityStatusSaverGuideBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_status_saver_guide, null, false);
    // bind is called on whatever findViewById returns for layout_empty; this code does not check
    // the lookup first.
    LayoutStatusSaverEmptyBinding layoutEmpty =
        LayoutStatusSaverEmptyBinding.bind(root.findViewById(R.id.layout_empty));
    // ivBack and ivGuide are both ImageView, so their order here must match the constructor, or
    // the two fields trade views.
    return new ActivityStatusSaverGuideBinding((ConstraintLayout) root,
        root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_guide), layoutEmpty,
        root.findViewById(R.id.status_bar));
  }
}
