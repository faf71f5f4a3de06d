/*
 * Forwards a view click to the home activity's openAccount9Action, run as a coroutine.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs openAccount9Action on the main dispatcher in the activity's lifecycle scope.
 */
class Account9ClickListener(@JvmField val activity: MultiAccountHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Tying the coroutine to lifecycleScope stops it once the activity is destroyed. Plain
        // Dispatchers.Main always posts, so the action runs after onClick has returned. The
        // clicked view is ignored.
        activity.lifecycleScope.launch(Dispatchers.Main) { activity.openAccount9Action() }
    }
}
