/*
 * Gives the ad-loading dialog a ViewBinding whose only content is its top view: inflate builds
 * R.layout.dialog_ad_loading with no parent and wraps the result, and getRoot hands that view
 * back.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Binding for R.layout.dialog_ad_loading, the "ad loading" dialog; only its root is used.
 */
public final class DialogAdLoadingBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public DialogAdLoadingBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // No view is looked up and nothing is cast, so any root element type works here.
        return new DialogAdLoadingBinding(inflater.inflate(R.layout.dialog_ad_loading, null, false));
    }
}
