/*
 * Holds direct references to the views of the chat detail layout, so callers need no lookups of
 * their own. inflate builds the view tree from R.layout.activity_chat_detail with no parent, finds
 * each child by id and hands them to the constructor in one fixed order. getRoot returns the
 * ConstraintLayout root.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

public final class ActivityChatDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The select-mode bar: selectAll and selectNum.
   */
  @NonNull
  public final Group groupSelectMode;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectNum;

  /**
   * Arguments are positional, and several share a type (ImageView, TextView). Swapping two of the
   * same type compiles but binds the wrong view.
   */
  public ActivityChatDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView more, @NonNull TextView name, @NonNull RecyclerView recyclerView,
      @NonNull Group groupSelectMode, @NonNull TextView selectAll, @NonNull TextView selectNum) {
    this.rootView = rootView;
    this.back = back;
    this.more = more;
    this.name = name;
    this.recyclerView = recyclerView;
    this.groupSelectMode = groupSelectMode;
    this.selectAll = selectAll;
    this.selectNum = selectNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the root comes back detached; the caller
    // must attach it, for example through setContentView.
    View root = inflater.inflate(R.layout.activity_chat_detail, null, false);
    // The root cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
    // No findViewById result is checked, so an id absent from the layout leaves its field null
    // instead of raising an error here.
    return new ActivityChatDetailBinding((ConstraintLayout) root, root.findViewById(R.id.back),
        root.findViewById(R.id.more), root.findViewById(R.id.name), root.findViewById(R.id.recycler_view),
        root.findViewById(R.id.group_select_mode), root.findViewById(R.id.select_all),
        root.findViewById(R.id.select_num));
  }
}
