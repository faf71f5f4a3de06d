/*
 * Implements ViewBinding with only getRoot; it declares no view fields, no constructor and no bind
 * factory.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMsgTxtBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
