package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root ConstraintLayout is exposed together with one FrameLayout, fragContainer.
 */
public final class ActivityMultiAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  public ActivityMultiAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragContainer) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }
}
