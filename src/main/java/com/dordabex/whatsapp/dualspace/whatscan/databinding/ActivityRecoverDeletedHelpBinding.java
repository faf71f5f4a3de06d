package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;

/**
 * Binding for the recover-deleted help screen. Only rootView and help are exposed as fields.
 */
public final class ActivityRecoverDeletedHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView help;

  /**
   * help and icon are both ImageView, so passing them in swapped order compiles.
   */
  public ActivityRecoverDeletedHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView help, @NonNull ImageView icon, @NonNull StatusBarView statusBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.help = help;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }
}
