package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Holds the root row, its message text and its action row (the root itself). Each field is set
 * once.
 */
public final class LayoutStorageAllowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout actionLayout;

  public LayoutStorageAllowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText, @NonNull LinearLayout actionLayout) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is the action row, so one view is passed for both.
   */
  @NonNull
  public static LayoutStorageAllowBinding bind(@NonNull View rootView) {
    return new LayoutStorageAllowBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.message_text), (LinearLayout) rootView);
  }
}
