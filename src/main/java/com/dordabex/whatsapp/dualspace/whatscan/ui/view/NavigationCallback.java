/*
 * Its single no-argument method makes it a lambda target.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Leaves the splash screen. */
public interface NavigationCallback {
    void onNavigate();
}
