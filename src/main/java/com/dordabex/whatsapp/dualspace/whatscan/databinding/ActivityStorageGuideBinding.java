package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no view fields and only the default constructor.
 */
public final class ActivityStorageGuideBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
