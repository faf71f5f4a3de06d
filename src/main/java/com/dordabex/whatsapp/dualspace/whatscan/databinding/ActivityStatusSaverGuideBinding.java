package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;

/**
 * Binding for the status saver guide screen. layoutEmpty arrives as a
 * LayoutStatusSaverEmptyBinding, not a View, so the caller must build that binding first.
 */
public final class ActivityStatusSaverGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  public ActivityStatusSaverGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuide, @NonNull LayoutStatusSaverEmptyBinding layoutEmpty,
      @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }
}
