/*
 * Sets each tab's text in the saved-status-files screen when a TabLayoutMediator builds its tabs.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity;

public final class SavedFilesTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
  public final StatusSavedFilesActivity activity;

  public SavedFilesTabConfigurator(StatusSavedFilesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    NullChecks.checkParameter(activity, "this$0");
    NullChecks.checkParameter(tab, "tab");
    // Titles are fetched from the activity on each call and indexed by position. Tab 2, for
    // example, takes element 2, so the list must cover every tab.
    tab.setText(activity.getTabTitles().get(position));
  }
}
