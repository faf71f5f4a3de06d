package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;

/**
 * Holds the chat detail screen's views. getRoot returns rootView. Callers can reach only the views
 * stored in fields.
 */
public final class ActivityChatDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divideLine;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivOwnHead;

  @NonNull
  public final TextView nameOwn;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments are positional, and several share a type (ImageView, TextView, Barrier). Swapping
   * two of the same type compiles but binds the wrong view.
   */
  public ActivityChatDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull View divideLine,
      @NonNull Group group, @NonNull ImageView ivOwnHead, @NonNull TextView nameOwn,
      @NonNull RecyclerView rvMessageList, @NonNull TextView tvHead, @NonNull TextView tvName,
      @NonNull StatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.back = back;
    this.divideLine = divideLine;
    this.group = group;
    this.ivOwnHead = ivOwnHead;
    this.nameOwn = nameOwn;
    this.rvMessageList = rvMessageList;
    this.tvHead = tvHead;
    this.tvName = tvName;
  }

  /**
   * Returns the same rootView instance on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }
}
