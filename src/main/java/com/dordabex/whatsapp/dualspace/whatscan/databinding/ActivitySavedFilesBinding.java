/*
 * Binds the saved files screen: inflate builds the tree from R.layout.activity_saved_files, looks
 * up nineteen views by id and passes them to the constructor, which stores fourteen of them plus
 * the root. Every stored view except viewDivide also gets a second field under the name the
 * screens use, so each of those views is reachable through two names. Any lookup that returns null
 * ends inflate with a NullPointerException naming the missing id.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;

public final class ActivitySavedFilesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Group groupNormal;

  @NonNull
  public final Group groupSelect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWa;

  @NonNull
  public final ImageView multiSelectIv;

  @NonNull
  public final TextView selectedNum;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ImageView tempIv;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final ViewPager2 vp;

  // The names the screens read; the constructor gives each the view of one field above.
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Group normalModeGroup;

  @NonNull
  public final Group selectModeGroup;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView selectAllButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView waButton;

  @NonNull
  public final ImageView multiSelectButton;

  @NonNull
  public final TextView savedFilesTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Five of the twenty parameters (barrier, llSelectAll, title, statusBar, tvSelectAll) are taken
   * but not stored. Many parameters share ImageView or TextView, so two swapped arguments compile
   * and bind the wrong view.
   */
  public ActivitySavedFilesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Barrier barrier, @NonNull ImageView close, @NonNull Group groupNormal,
      @NonNull Group groupSelect, @NonNull ImageView ivDelete, @NonNull ImageView ivSelectAll,
      @NonNull ImageView ivShare, @NonNull ImageView ivWa,
      @NonNull LinearLayoutCompat llSelectAll, @NonNull ImageView multiSelectIv,
      @NonNull TextView title, @NonNull TextView selectedNum, @NonNull StatusBarView statusBar,
      @NonNull TabLayout tablayout, @NonNull ImageView tempIv, @NonNull TextView tvSelectAll,
      @NonNull View viewDivide, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.groupNormal = groupNormal;
    this.groupSelect = groupSelect;
    this.ivDelete = ivDelete;
    this.ivSelectAll = ivSelectAll;
    this.ivShare = ivShare;
    this.ivWa = ivWa;
    this.multiSelectIv = multiSelectIv;
    this.selectedNum = selectedNum;
    this.tablayout = tablayout;
    this.tempIv = tempIv;
    // viewDivide is the only stored view without a second name.
    this.viewDivide = viewDivide;
    this.vp = vp;
    this.backButton = back;
    this.closeButton = close;
    this.normalModeGroup = groupNormal;
    this.selectModeGroup = groupSelect;
    this.deleteButton = ivDelete;
    this.selectAllButton = ivSelectAll;
    this.shareButton = ivShare;
    this.waButton = ivWa;
    this.multiSelectButton = multiSelectIv;
    this.savedFilesTitle = selectedNum;
    this.tabLayout = tablayout;
    this.topBackground = tempIv;
    this.viewPager = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivitySavedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller attaches the root, for example with
    // setContentView.
    View root = inflater.inflate(R.layout.activity_saved_files, null, false);
    // id tracks the lookup in progress, so the exception after a break can report which view was
    // missing.
    int id;
    // Each step records its id, looks the view up and breaks out of the labeled block on null, so
    // the first missing view in this order stops the rest. For example, with close absent, back
    // and barrier_top_title are found and id becomes R.id.close. The break then skips the return,
    // and the message carries the resource name of R.id.close.
    missingId: {
      id = R.id.back;
      ImageView back = root.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      // The Barrier has its own id, so the layout must contain it even though the binding does not
      // keep it.
      id = R.id.barrier_top_title;
      Barrier barrierTopTitle = root.findViewById(R.id.barrier_top_title);
      if (barrierTopTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = root.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.group_normal_mode;
      Group groupNormalMode = root.findViewById(R.id.group_normal_mode);
      if (groupNormalMode == null) {
        break missingId;
      }

      id = R.id.group_select_mode;
      Group groupSelectMode = root.findViewById(R.id.group_select_mode);
      if (groupSelectMode == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = root.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = root.findViewById(R.id.iv_select_all);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = root.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_wa;
      ImageView ivWa = root.findViewById(R.id.iv_wa);
      if (ivWa == null) {
        break missingId;
      }

      // ll_select_all and tv_select_all are required here even though neither is stored.
      id = R.id.ll_select_all;
      LinearLayoutCompat llSelectAll = root.findViewById(R.id.ll_select_all);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.multi_select;
      ImageView multiSelect = root.findViewById(R.id.multi_select);
      if (multiSelect == null) {
        break missingId;
      }

      // saved_files is passed into the constructor's title parameter, which is not stored.
      id = R.id.saved_files;
      TextView savedFiles = root.findViewById(R.id.saved_files);
      if (savedFiles == null) {
        break missingId;
      }

      id = R.id.selected_num;
      TextView selectedNum = root.findViewById(R.id.selected_num);
      if (selectedNum == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = root.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      // The tabs view becomes both tablayout and tabLayout, names that differ only in case.
      id = R.id.tabs;
      TabLayout tabs = root.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = root.findViewById(R.id.top_bg);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = root.findViewById(R.id.tv_select_all);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so a view of any type under this id satisfies the
      // lookup.
      id = R.id.view_multi_select_bottom_divider;
      View vMultiSelectBottomDivider = root.findViewById(R.id.view_multi_select_bottom_divider);
      if (vMultiSelectBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = root.findViewById(R.id.view_pager2);
      if (viewPager2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast needs a ConstraintLayout
      // at the top of the layout.
      return new ActivitySavedFilesBinding((ConstraintLayout) root, back, barrierTopTitle, close, groupNormalMode, groupSelectMode, ivDelete, ivSelectAll, ivShare, ivWa, llSelectAll, multiSelect, savedFiles, selectedNum, statusBar, tabs, topBg, tvSelectAll, vMultiSelectBottomDivider, viewPager2);
    }
    // Reached only through a break; getResourceName turns id into a readable resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
