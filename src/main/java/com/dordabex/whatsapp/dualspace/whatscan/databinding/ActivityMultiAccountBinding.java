/*
 * Holds the root and the fragment container of the multi-account screen. There is no inflate here,
 * so callers build it through the constructor from views they already have.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMultiAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  /** The name AbsMultiAccountActivity reads: the same view as fragContainer. */
  @NonNull
  public final FrameLayout flContainer;

  public ActivityMultiAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragContainer) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.flContainer = fragContainer;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, not the container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }
}
