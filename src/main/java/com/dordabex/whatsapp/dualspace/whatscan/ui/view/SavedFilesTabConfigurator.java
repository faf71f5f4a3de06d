package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity;

public final class SavedFilesTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
  public final StatusSavedFilesActivity activity;

  public SavedFilesTabConfigurator(StatusSavedFilesActivity status_saved_files_activity) {
    this.activity = status_saved_files_activity;
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int i) {
    StatusSavedFilesActivity this$0 = this.activity;
    int i2 = StatusSavedFilesActivity.TAB_ALL;
    NullChecks.checkParameter(this$0, "this$0");
    NullChecks.checkParameter(tab, "tab");
    // The position indexes tabTitles directly, so the list needs an entry for every page.
    tab.setText(this$0.getTabTitles().get(i));
  }
}
