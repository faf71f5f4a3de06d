package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root row, its allow button and its action row. The constructor is the only way in, and
 * each field is set once.
 */
public final class LayoutNotificationsAllowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allow;

  @NonNull
  public final LinearLayout actionLayout;

  public LayoutNotificationsAllowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allow, @NonNull LinearLayout actionLayout) {
    this.rootView = rootView;
    this.allow = allow;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
