/*
 * Inflates the recover-deleted help layout, looks up four children by id and keeps the root and
 * the help image; getRoot returns the root.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;

/**
 * Binding for the recover-deleted help screen. Only rootView and helpImage are exposed as fields.
 */
public final class ActivityRecoverDeletedHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView helpImage;

  /**
   * helpImage and icon are both ImageView, so passing them in swapped order compiles.
   */
  public ActivityRecoverDeletedHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView helpImage, @NonNull ImageView icon, @NonNull StatusBarView statusBar,
      @NonNull TextView title) {
    // icon, statusBar and title are received but not stored, so they cannot be reached through
    // this binding.
    this.rootView = rootView;
    this.helpImage = helpImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityRecoverDeletedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the returned root stays detached until the
    // caller attaches it.
    View root = inflater.inflate(R.layout.activity_recover_deleted_help, null, false);
    // Nothing checks the lookups, so a missing help_image id leaves helpImage null. The root cast
    // requires a ConstraintLayout at the top of the layout.
    return new ActivityRecoverDeletedHelpBinding((ConstraintLayout) root, root.findViewById(R.id.help_image),
        root.findViewById(R.id.icon), root.findViewById(R.id.status_bar), root.findViewById(R.id.title));
  }
}
