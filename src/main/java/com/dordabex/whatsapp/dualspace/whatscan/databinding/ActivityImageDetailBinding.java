/*
 * Binds the image detail layout: inflate creates the tree, looks up ten child views by id in a
 * fixed order and builds the binding from them. The constructor stores the root, the action
 * buttons and their alias fields. It takes the group, image, right-top container, mask and status
 * bar only as arguments and keeps none of them. A lookup that returns null stops construction with
 * a NullPointerException naming the missing id.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;

public final class ActivityImageDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivShare;

  // The names the screens read; the constructor gives each the view of one field above.
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView shareButton;

  public ActivityImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull Group topGroup, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivDownload,
      @NonNull ImageView ivForward, @NonNull ImageView ivShare,
      @NonNull LinearLayout llRightTopBtn, @NonNull ImageView mask, @NonNull StatusBarView viewBar) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivForward = ivForward;
    this.ivShare = ivShare;
    this.contentLayout = contentRoot;
    this.backButton = ivBack;
    this.deleteButton = ivDelete;
    this.downloadButton = ivDownload;
    this.forwardButton = ivForward;
    this.shareButton = ivShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_image_detail, null, false);
    // cl is the same object as root, and it is passed as contentRoot, so contentRoot and
    // contentLayout both end up as the root view rather than a separately looked-up child.
    ConstraintLayout cl = (ConstraintLayout) root;
    // id holds the resource id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each step sets id before its lookup and breaks out of the labeled block on null; the return
    // inside the block runs only when all ten lookups succeed. For example, if iv_image is absent,
    // id is R.id.iv_image when the break happens, and the exception reports that id's resource
    // name.
    missingId: {
      id = R.id.group_image_detail;
      Group gpImgDetail = root.findViewById(R.id.group_image_detail);
      if (gpImgDetail == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView iv = root.findViewById(R.id.iv_image);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_image_detail_back;
      ImageView ivImgDetailBack = root.findViewById(R.id.iv_image_detail_back);
      if (ivImgDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_image_detail_delete;
      ImageView ivImgDetailDel = root.findViewById(R.id.iv_image_detail_delete);
      if (ivImgDetailDel == null) {
        break missingId;
      }

      id = R.id.iv_image_detail_download;
      ImageView ivImgDetailDownload = root.findViewById(R.id.iv_image_detail_download);
      if (ivImgDetailDownload == null) {
        break missingId;
      }

      id = R.id.iv_image_detail_forward;
      ImageView ivImgDetailForward = root.findViewById(R.id.iv_image_detail_forward);
      if (ivImgDetailForward == null) {
        break missingId;
      }

      id = R.id.iv_image_detail_share;
      ImageView ivImgDetailShare = root.findViewById(R.id.iv_image_detail_share);
      if (ivImgDetailShare == null) {
        break missingId;
      }

      id = R.id.ll_right_top_btn;
      LinearLayout llRight = root.findViewById(R.id.ll_right_top_btn);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.mask_top;
      ImageView maskTop = root.findViewById(R.id.mask_top);
      if (maskTop == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = root.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      // Argument order follows the constructor; swapping two of the ImageView buttons would
      // compile and bind the wrong action.
      return new ActivityImageDetailBinding((ConstraintLayout) root, cl, gpImgDetail, iv,
          ivImgDetailBack, ivImgDetailDel, ivImgDetailDownload, ivImgDetailForward, ivImgDetailShare,
          llRight, maskTop, statusBar);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name for
    // the message, and it throws Resources.NotFoundException if the id has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
