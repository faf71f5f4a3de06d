package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity$OpenAccount4Action;

public final class MultiAccountHomeClickListener implements View.OnClickListener {

    public final MultiAccountHomeActivity activity;

    public MultiAccountHomeClickListener(MultiAccountHomeActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Runs MultiAccountHomeActivity$OpenAccount4Action on the main dispatcher in the activity's
     * lifecycle scope. The coroutine is cancelled when the activity is destroyed, so it never
     * outlives the screen.
     */
    @Override
    public final void onClick(View v) {
        MultiAccountHomeActivity activity = this.activity;
        PopupWindow popupWindow = MultiAccountHomeActivity.popupWindow;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineUtils.launch(lifecycleScope, MainDispatcher.dispatcher, null, new MultiAccountHomeActivity$OpenAccount4Action(activity, null), 2, null);
    }
}
