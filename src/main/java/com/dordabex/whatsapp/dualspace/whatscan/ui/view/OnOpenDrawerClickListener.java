/*
 * Opens MainActivity's navigation drawer from the start edge and logs a sidebar event on the first
 * click only. The one-time flag is read and written under sp_first_click_drawer through AppUtils,
 * and it is cleared before logging, the same as in the direct chat listener.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.Gravity;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb;
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity;
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityMainBinding;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;

public final class OnOpenDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // getBinding is called through the BaseActivity type, and its result is cast to
        // ActivityMainBinding to reach navDrawer; a binding of another class would throw
        // ClassCastException.
        BaseActivity baseActivity = this.activity;
        // The flag defaults to true, so the event is logged once, on the very first drawer click.
        if (AppUtils.getBoolean(AppWhatsWeb.instance, "sp_first_click_drawer", true)) {
            AppUtils.putBoolean(AppWhatsWeb.instance, "sp_first_click_drawer", false);
            Analytics.logEvent("newuser_home_click", "sidebar");
        }
        ((ActivityMainBinding) baseActivity.getBinding()).navDrawer.openDrawer(Gravity.START);
    }

    public OnOpenDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
