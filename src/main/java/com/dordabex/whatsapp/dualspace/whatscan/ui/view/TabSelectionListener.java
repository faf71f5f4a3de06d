/*
 * Reports the zero-based position of each newly selected tab to the saved statuses activity
 * through setCurrentTab.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the saved statuses screen's currentTab, which decides the current fragment, on the
 * selected tab.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final StatusSavedFilesActivity activity;

    public TabSelectionListener(StatusSavedFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.setCurrentTab(tab.getPosition());
    }

    /**
     * Leaving a tab and tapping the selected one again need no action, because only the newly
     * selected position is tracked.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
