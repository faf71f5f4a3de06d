/*
 * Binds a NestedScrollView root after checking that two step rows exist beneath it. bind casts the
 * given view, looks up ll_step_1 and then ll_step_2, and either builds the binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * The root and scrollView refer to the same NestedScrollView, because bind passes one view for
 * both.
 */
public final class LayoutStatusSaverEmptyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollView;

  public LayoutStatusSaverEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout stepOne,
      @NonNull LinearLayout stepTwo) {
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusSaverEmptyBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // before the step rows are checked.
    NestedScrollView scrollView = (NestedScrollView) rootView;

    int id;
    // Labeled block: each lookup sets id first, so a break leaves id holding the one that failed
    // and the code after the block can report it.
    missingId: {
      id = R.id.ll_step_1;
      LinearLayout stepOne = rootView.findViewById(R.id.ll_step_1);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.ll_step_2;
      LinearLayout stepTwo = rootView.findViewById(R.id.ll_step_2);
      if (stepTwo == null) {
        break missingId;
      }

      return new LayoutStatusSaverEmptyBinding((NestedScrollView) rootView, scrollView, stepOne,
          stepTwo);
    }
    // Example: if ll_step_1 is found but ll_step_2 is not, id equals R.id.ll_step_2 at the break,
    // and getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
