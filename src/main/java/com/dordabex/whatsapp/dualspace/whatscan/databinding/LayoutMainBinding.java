/*
 * Maps a view tree to typed fields. The static bind wraps a given view, the private constructor
 * resolves each child by resource id through findViewById, and getRoot hands the wrapped view
 * back. Because the constructor is private, bind is the only way to get an instance. Each call
 * builds a new one that repeats all seventeen lookups, and the resulting fields are final, so they
 * keep pointing at the views found at that moment.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.UniversalADView;

/**
 * Binding for R.layout.layout_main, the home screen's content: the feature buttons, the guide
 * overlays and the banner slots. bind looks them up below whatever view it is given (MainActivity
 * gives the activity's root).
 */
public final class LayoutMainBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView ivDrawer;
    @NonNull
    public final TextView btnWhatsWeb;
    @NonNull
    public final TextView btnRecoverDeleted;
    @NonNull
    public final TextView btnStatusSaver;
    @NonNull
    public final TextView btnDirectChat;
    @NonNull
    public final TextView btnMultiAccounts;
    @NonNull
    public final TextView homeVipLogo;
    @NonNull
    public final LottieAnimationView ivGuideHand;
    @NonNull
    public final LottieAnimationView ivGuideHandMultiAccounts;
    /**
     * A ConstraintLayout Group, so a visibility change on it is applied to every view it
     * references.
     */
    @NonNull
    public final Group groupGuideMask;
    /**
     * Also a ConstraintLayout Group; changing its visibility changes the visibility of all the
     * views it lists together.
     */
    @NonNull
    public final Group groupGuideMultiAccount;
    @NonNull
    public final View viewGuideMask;
    @NonNull
    public final View viewWhatsWebMask;
    @NonNull
    public final View viewMultiAccountsClick;
    @NonNull
    public final UniversalADView adView;
    @NonNull
    public final UniversalADView adViewSmall;
    @NonNull
    public final ImageView ivAdBg;

    /**
     * Each findViewById searches rootView itself and then its descendants, and returns the first
     * view whose id matches. The lookups run once, here, so views added to or swapped into the
     * tree after binding are not picked up by these fields.
     */
    private LayoutMainBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.ivDrawer = rootView.findViewById(R.id.iv_drawer);
        this.btnWhatsWeb = rootView.findViewById(R.id.btn_whats_web);
        this.btnRecoverDeleted = rootView.findViewById(R.id.btn_recover_deleted);
        this.btnStatusSaver = rootView.findViewById(R.id.btn_status_saver);
        this.btnDirectChat = rootView.findViewById(R.id.btn_direct_chat);
        this.btnMultiAccounts = rootView.findViewById(R.id.btn_multi_accounts);
        this.homeVipLogo = rootView.findViewById(R.id.home_vip_logo);
        this.ivGuideHand = rootView.findViewById(R.id.iv_guide_hand);
        this.ivGuideHandMultiAccounts = rootView.findViewById(R.id.iv_guide_hand_multi_accounts);
        this.groupGuideMask = rootView.findViewById(R.id.group_guide_mask);
        this.groupGuideMultiAccount = rootView.findViewById(R.id.group_guide_multi_account);
        this.viewGuideMask = rootView.findViewById(R.id.view_guide_mask);
        this.viewWhatsWebMask = rootView.findViewById(R.id.view_whats_web_mask);
        this.viewMultiAccountsClick = rootView.findViewById(R.id.view_multi_accounts_click);
        this.adView = rootView.findViewById(R.id.ad_view);
        this.adViewSmall = rootView.findViewById(R.id.ad_view_small);
        this.ivAdBg = rootView.findViewById(R.id.iv_ad_bg);
    }

    /**
     * Returns the exact view that was handed to bind, not a view found by id.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Keeps no cache: binding the same view twice gives two separate instances whose fields refer
     * to the same child views.
     */
    @NonNull
    public static LayoutMainBinding bind(@NonNull View rootView) {
        return new LayoutMainBinding(rootView);
    }
}
