package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MultiAccountHomeClickListener implements View.OnClickListener {

    public final MultiAccountHomeActivity activity;

    public MultiAccountHomeClickListener(MultiAccountHomeActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Runs openAccount4Action on the main dispatcher in the activity's
     * lifecycle scope. The coroutine is cancelled when the activity is destroyed, so it never
     * outlives the screen.
     */
    @Override
    public final void onClick(View v) {
        MultiAccountHomeActivity activity = this.activity;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        BuildersKt.launch(lifecycleScope, dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> activity.openAccount4Action(continuation));
    }
}
