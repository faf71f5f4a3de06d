package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.UniversalADView;

/**
 * Holds final references to the main layout's views. This class has no bind method, so an instance
 * only comes from the constructor, which stores each reference once.
 */
public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final UniversalADView topAdView;

  @NonNull
  public final UniversalADView bottomAdView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final View emptyStateView;

  @NonNull
  public final View progressView;

  @NonNull
  public final Group statusGroup;

  @NonNull
  public final Group chatGroup;

  @NonNull
  public final ImageView chatsIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final LottieAnimationView introAnimation;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final View menuButton;

  @NonNull
  public final View backButton;

  @NonNull
  public final View shareButton;

  @NonNull
  public final View deleteButton;

  @NonNull
  public final View saveButton;

  @NonNull
  public final View headerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final View bannerView;

  @NonNull
  public final View toolbarView;

  @NonNull
  public final View containerView;

  /**
   * Arguments are matched by position, and many share the plain View type. Swapping two of them
   * still compiles but wires the wrong view to a field, so keep call sites in this exact order.
   */
  public LayoutMainBinding(@NonNull View rootView, @NonNull UniversalADView topAdView,
      @NonNull UniversalADView bottomAdView, @NonNull Barrier backBox121,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull View tabIndicator,
      @NonNull View emptyStateView, @NonNull View progressView, @NonNull Group statusGroup,
      @NonNull Group chatGroup, @NonNull ImageView chatsIcon, @NonNull ImageView statusIcon,
      @NonNull ImageView chartBtn, @NonNull ImageView settingsIcon,
      @NonNull LottieAnimationView introAnimation, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ImageView menuIcon, @NonNull ImageView menuBackIcon, @NonNull ImageView menuBtnIcon,
      @NonNull ImageView menuImage12, @NonNull ImageView menuNumImag, @NonNull ImageView menuSettIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull Space spNumBtn,
      @NonNull StatusBarView statusBarView, @NonNull TextView appTitle, @NonNull TextView leaveNowTxt,
      @NonNull TextView itemTxt3, @NonNull TextView recoveryBtn, @NonNull TextView tvDesc,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvSwipeTitle, @NonNull TextView tvTryBtn,
      @NonNull View menuButton, @NonNull View backButton, @NonNull View shareButton,
      @NonNull View deleteButton, @NonNull View saveButton, @NonNull View headerView,
      @NonNull View footerView, @NonNull View bannerView, @NonNull View toolbarView,
      @NonNull View containerView) {
    // Each field is assigned once here and never reassigned, so the references stay fixed for the
    // life of the binding.
    this.rootView = rootView;
    this.topAdView = topAdView;
    this.bottomAdView = bottomAdView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.tabIndicator = tabIndicator;
    this.emptyStateView = emptyStateView;
    this.progressView = progressView;
    this.statusGroup = statusGroup;
    this.chatGroup = chatGroup;
    this.chatsIcon = chatsIcon;
    this.statusIcon = statusIcon;
    this.settingsIcon = settingsIcon;
    this.introAnimation = introAnimation;
    this.loadingAnimation = loadingAnimation;
    this.menuButton = menuButton;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
    this.headerView = headerView;
    this.footerView = footerView;
    this.bannerView = bannerView;
    this.toolbarView = toolbarView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the same view passed as the first constructor argument.
    return rootView;
  }
}
