/*
 * Turns a click into a storage access request made by the hosting StatusSaverActivity, which it
 * reaches through the fragment kept from construction.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.statussaver.StatusSaverFragment;

/**
 * Allow text of a status page without storage access: asks its StatusSaverActivity for access.
 */
public final class StorageAllowClickListener implements View.OnClickListener {
    public final StatusSaverFragment fragment;

    public StorageAllowClickListener(StatusSaverFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * requireActivity throws while the fragment is detached, and the cast throws under any other
     * host activity.
     */
    @Override
    public final void onClick(View view) {
        ((StatusSaverActivity) fragment.requireActivity()).requestStoragePermission();
    }
}
