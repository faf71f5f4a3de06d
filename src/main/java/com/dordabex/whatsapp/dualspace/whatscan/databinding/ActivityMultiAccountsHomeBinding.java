/*
 * Binds the multi-account home layout: inflate builds the tree, fetches eighteen views by id and
 * passes them by position to the constructor. The constructor stores the root, nine AccountView
 * slots, the ad view, the add button, the ad container and the divider. It then fills a second set
 * of fields with the same objects under the names the home screen uses. The scroll view, status
 * bar, add-account text, guide text and LinearLayout ad holder are taken as arguments, but none of
 * them is kept.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountView;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.UniversalADView;

public final class ActivityMultiAccountsHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AccountView accountFirst;

  @NonNull
  public final AccountView accountFirstSecond;

  @NonNull
  public final AccountView accountFirstThird;

  @NonNull
  public final AccountView accountFourth;

  @NonNull
  public final AccountView accountFive;

  @NonNull
  public final AccountView accountSec;

  @NonNull
  public final AccountView accountThird;

  @NonNull
  public final AccountView accountSix;

  @NonNull
  public final AccountView accountSeven;

  @NonNull
  public final UniversalADView adUniversal;

  @NonNull
  public final ImageView addAc;

  @NonNull
  public final ConstraintLayout clUniversalAd;

  @NonNull
  public final View vAdLine;

  // The names MultiAccountHomeActivity reads; the constructor gives each the view of one field above.
  @NonNull
  public final AccountView account1;

  @NonNull
  public final AccountView account2;

  @NonNull
  public final AccountView account3;

  @NonNull
  public final AccountView account4;

  @NonNull
  public final AccountView account5;

  @NonNull
  public final AccountView account6;

  @NonNull
  public final AccountView account7;

  @NonNull
  public final AccountView account8;

  @NonNull
  public final AccountView account9;

  @NonNull
  public final UniversalADView adViewSmall;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clPremiumFunctions;

  /**
   * Nine parameters are AccountView and are passed by position, so any reordering of account ids
   * in inflate still compiles and silently moves accounts between slots.
   */
  public ActivityMultiAccountsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountView accountFirst, @NonNull AccountView accountFirstSecond,
      @NonNull AccountView accountFirstThird, @NonNull AccountView accountFourth,
      @NonNull AccountView accountFive, @NonNull AccountView accountSec,
      @NonNull AccountView accountThird, @NonNull AccountView accountSix,
      @NonNull AccountView accountSeven, @NonNull UniversalADView adUniversal,
      @NonNull ImageView addAc, @NonNull ConstraintLayout clUniversalAd,
      @NonNull LinearLayout llUniversalAd, @NonNull NestedScrollView rootLayout,
      @NonNull StatusBarView statusBar, @NonNull TextView tvAddAc, @NonNull View vAdLine,
      @NonNull TextView vGuide) {
    this.rootView = rootView;
    this.accountFirst = accountFirst;
    this.accountFirstSecond = accountFirstSecond;
    this.accountFirstThird = accountFirstThird;
    this.accountFourth = accountFourth;
    this.accountFive = accountFive;
    this.accountSec = accountSec;
    this.accountThird = accountThird;
    this.accountSix = accountSix;
    this.accountSeven = accountSeven;
    this.adUniversal = adUniversal;
    this.addAc = addAc;
    this.clUniversalAd = clUniversalAd;
    this.vAdLine = vAdLine;
    // The numbered aliases follow a different order from the fields. account1 to account7 map to
    // first, sec, third, fourth, five, six and seven, while account8 and account9 map to
    // accountFirstSecond and accountFirstThird.
    this.account1 = accountFirst;
    this.account2 = accountSec;
    this.account3 = accountThird;
    this.account4 = accountFourth;
    this.account5 = accountFive;
    this.account6 = accountSix;
    this.account7 = accountSeven;
    this.account8 = accountFirstSecond;
    this.account9 = accountFirstThird;
    // adViewSmall is the same UniversalADView as adUniversal. Likewise, clPremiumFunctions below
    // is the same ConstraintLayout as clUniversalAd.
    this.adViewSmall = adUniversal;
    this.back = addAc;
    this.clPremiumFunctions = clUniversalAd;
  }

  /**
   * Returns the ConstraintLayout root, not the NestedScrollView passed in as rootLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityMultiAccountsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller attaches the root.
    View root = inflater.inflate(R.layout.activity_multi_accounts_home, null, false);
    // The root cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
    // No findViewById result is checked, so a view missing from the layout leaves both its field
    // and its alias null instead of failing here.
    return new ActivityMultiAccountsHomeBinding((ConstraintLayout) root,
        root.findViewById(R.id.account_first), root.findViewById(R.id.account_first_second),
        root.findViewById(R.id.account_first_third), root.findViewById(R.id.account_fourth),
        root.findViewById(R.id.account_five), root.findViewById(R.id.account_sec),
        root.findViewById(R.id.account_third), root.findViewById(R.id.account_six),
        root.findViewById(R.id.account_seven), root.findViewById(R.id.ad_universal),
        root.findViewById(R.id.add_ac), root.findViewById(R.id.cl_universal_ad),
        root.findViewById(R.id.ll_universal_ad), root.findViewById(R.id.root_layout),
        root.findViewById(R.id.status_bar), root.findViewById(R.id.tv_add_ac),
        root.findViewById(R.id.v_ad_line), root.findViewById(R.id.v_guide));
  }
}
