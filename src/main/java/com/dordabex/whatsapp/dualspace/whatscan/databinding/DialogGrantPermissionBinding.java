/*
 * Wraps the permission request dialog. inflate builds R.layout.dialog_grant_permission without a
 * parent and looks up the allow TextView. The constructor keeps both views in final fields that
 * getRoot and callers read.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Binding for R.layout.dialog_grant_permission: the permission request card and its allow button.
 */
public final class DialogGrantPermissionBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView allow;

    public DialogGrantPermissionBinding(@NonNull View rootView, @NonNull TextView allow) {
        this.rootView = rootView;
        this.allow = allow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGrantPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_grant_permission, null, false);
        // The found view is passed straight through without a null check, so if R.id.allow is
        // absent from the layout, allow is null.
        return new DialogGrantPermissionBinding(root, root.findViewById(R.id.allow));
    }
}
