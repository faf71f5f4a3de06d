/*
 * Wraps the drawer's entry TextViews for typed access. bind inflates nothing: it searches below
 * the view it is given for each id and passes the results, in order, to the constructor, which
 * stores them with that view as the root.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Binding for R.layout.layout_drawer, the home screen's drawer entries. bind looks them up below
 * whatever view it is given (MainActivity gives the activity's root).
 */
public final class LayoutDrawerBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView tvDrawerFeedback;
    @NonNull
    public final TextView tvEnterPre;
    @NonNull
    public final TextView tvDrawerPolicy;
    @NonNull
    public final TextView tvDrawerShare;

    public LayoutDrawerBinding(@NonNull View rootView, @NonNull TextView tvDrawerFeedback, @NonNull TextView tvEnterPre,
                               @NonNull TextView tvDrawerPolicy, @NonNull TextView tvDrawerShare) {
        this.rootView = rootView;
        this.tvDrawerFeedback = tvDrawerFeedback;
        this.tvEnterPre = tvEnterPre;
        this.tvDrawerPolicy = tvDrawerPolicy;
        this.tvDrawerShare = tvDrawerShare;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDrawerBinding bind(@NonNull View rootView) {
        // Each lookup searches the whole subtree of rootView, so the entries can sit at any depth.
        // The casts only narrow the type. The arguments must keep the constructor's order, because
        // all four are TextViews.
        return new LayoutDrawerBinding(rootView,
                (TextView) rootView.findViewById(R.id.tv_drawer_feedback),
                (TextView) rootView.findViewById(R.id.tv_enter_pre),
                (TextView) rootView.findViewById(R.id.tv_drawer_policy),
                (TextView) rootView.findViewById(R.id.tv_drawer_share));
    }
}
