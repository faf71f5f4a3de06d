package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the main drawer screen. getRoot returns rootView, a DrawerLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final FrameLayout navigationContainer;

  @NonNull
  public final DrawerLayout open;

  /**
   * rootView and open are both DrawerLayout, so passing them in swapped order still compiles.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout include,
      @NonNull FrameLayout fragContainer, @NonNull FrameLayout navigationContainer,
      @NonNull DrawerLayout open) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.navigationContainer = navigationContainer;
    this.open = open;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }
}
