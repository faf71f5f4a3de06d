/*
 * Bundles the web screen's views as typed fields. It has no inflate or bind: the views are found
 * elsewhere and passed to the constructor, which only stores them. The layout root is a
 * LockableNestedScrollView, so getRoot returns that type directly instead of a plain View, and
 * callers reach its scroll locking without a cast. Apart from holding the root, nothing here
 * checks or changes the views.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.LockableNestedScrollView;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.UniversalADView;

/**
 * Typed view references for R.layout.activity_whats_web. WhatsWebFragment.onCreateBinding looks
 * the views up and passes them in; the layout root is both rootView and scrollView.
 */
public final class ActivityWhatsWebBinding implements ViewBinding {
    @NonNull
    public final UniversalADView adView;
    @NonNull
    public final ConstraintLayout btnCoin;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final FrameLayout ffAgentWeb;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so the top nav
     * is shown or hidden as one unit through this field.
     */
    @NonNull
    public final Group groupTopNav;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCoinAdd;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivExitFull;
    @NonNull
    public final ImageView ivKeyboard;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final ImageView ivStatusDownload;
    @NonNull
    public final LockableNestedScrollView rootView;
    @NonNull
    public final LockableNestedScrollView scrollView;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceCoinNumberRight;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvCoinNumber;
    @NonNull
    public final View viewAgentWeb;
    @NonNull
    public final View viewBgWebToolbar;
    @NonNull
    public final View viewCoinBg;
    @NonNull
    public final View viewKeyboardCovert;
    @NonNull
    public final View viewTopBtn;

    /**
     * The views arrive in a fixed positional order. Most of them share a type (ImageView, View,
     * TextView), so a caller that swaps two arguments still compiles and stores the wrong view in
     * a field. The order at the call site must therefore match this signature exactly.
     */
    public ActivityWhatsWebBinding(@NonNull LockableNestedScrollView rootView, @NonNull UniversalADView adView, @NonNull ConstraintLayout btnCoin, @NonNull AppCompatEditText editText, @NonNull FrameLayout ffAgentWeb, @NonNull Group groupTopNav, @NonNull ImageView ivBack, @NonNull ImageView ivCoin, @NonNull ImageView ivCoinAdd, @NonNull ImageView ivDownload, @NonNull ImageView ivExitFull, @NonNull ImageView ivKeyboard, @NonNull ImageView ivMore, @NonNull ImageView ivRefresh, @NonNull ImageView ivStatusDownload, @NonNull LinearLayout llTopBtn, @NonNull LockableNestedScrollView scrollView, @NonNull Space spaceBottom, @NonNull Space spaceCoinNumberRight, @NonNull StatusBarView statusBar, @NonNull TextView title, @NonNull TextView tvCoinNumber, @NonNull View viewAgentWeb, @NonNull View viewBgWebToolbar, @NonNull View viewCoinBg, @NonNull View viewKeyboardCovert, @NonNull View viewTopBtn) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnCoin = btnCoin;
        this.editText = editText;
        this.ffAgentWeb = ffAgentWeb;
        this.groupTopNav = groupTopNav;
        this.ivBack = ivBack;
        this.ivCoinAdd = ivCoinAdd;
        this.ivDownload = ivDownload;
        this.ivExitFull = ivExitFull;
        this.ivKeyboard = ivKeyboard;
        this.ivMore = ivMore;
        this.ivRefresh = ivRefresh;
        this.ivStatusDownload = ivStatusDownload;
        this.scrollView = scrollView;
        this.spaceBottom = spaceBottom;
        this.spaceCoinNumberRight = spaceCoinNumberRight;
        this.statusBar = statusBar;
        this.title = title;
        this.tvCoinNumber = tvCoinNumber;
        this.viewAgentWeb = viewAgentWeb;
        this.viewBgWebToolbar = viewBgWebToolbar;
        this.viewCoinBg = viewCoinBg;
        this.viewKeyboardCovert = viewKeyboardCovert;
        this.viewTopBtn = viewTopBtn;
    }

    /**
     * The covariant return still satisfies ViewBinding.getRoot while giving callers the scroll
     * view type. The returned object is the same one held in scrollView.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LockableNestedScrollView getRoot() {
        return this.rootView;
    }
}
