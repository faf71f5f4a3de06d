/*
 * Binds the main activity layout: inflate makes a DrawerLayout root, looks up the web container by
 * id and hands both to the constructor. getRoot returns the root typed as DrawerLayout.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.whatsapp.dualspace.whatscan.R;

/**
 * Binding for R.layout.activity_main: the drawer root (navDrawer), holding the home content
 * (layout_main), the web container flWeb and the drawer (layout_drawer).
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final FrameLayout flWeb;
    /** The root itself. */
    @NonNull
    public final DrawerLayout navDrawer;

    public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout flWeb) {
        this.rootView = rootView;
        this.flWeb = flWeb;
        this.navDrawer = rootView;
    }

    /**
     * The narrower DrawerLayout return type is allowed as a covariant override of ViewBinding's
     * View getRoot().
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // A missing fl_web id gives a null flWeb field, since casting null succeeds and nothing
        // checks the result.
        return new ActivityMainBinding((DrawerLayout) root, (FrameLayout) root.findViewById(R.id.fl_web));
    }
}
