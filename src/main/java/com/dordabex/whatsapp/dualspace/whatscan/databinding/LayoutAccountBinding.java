/*
 * Binds the views of an account tile that already exist below a given root. bind looks each one up
 * in turn and builds the binding only when all four are present. Otherwise it throws and names the
 * first missing id.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Binding for layout_account, a merge layout inflated into an AccountView, which is the root.
 */
public final class LayoutAccountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView etName;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoStroke;

  @NonNull
  public final View moreClick;

  public LayoutAccountBinding(@NonNull View rootView, @NonNull TextView etName,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoStroke, @NonNull View moreClick) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivPhoto = ivPhoto;
    this.ivPhotoStroke = ivPhotoStroke;
    this.moreClick = moreClick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutAccountBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block and falls through to the throw; reaching the return
    // means every view was found.
    missingId: {
      id = R.id.et_name;
      TextView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }
      id = R.id.iv_photo_stroke;
      ImageView ivPhotoStroke = rootView.findViewById(id);
      if (ivPhotoStroke == null) {
        break missingId;
      }
      id = R.id.more_click;
      View moreClick = rootView.findViewById(id);
      if (moreClick == null) {
        break missingId;
      }
      return new LayoutAccountBinding(rootView, etName, ivPhoto, ivPhotoStroke, moreClick);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/et_name, so the message shows which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
