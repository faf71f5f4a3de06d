/*
 * Receives an activity result for the multi-account home screen and unpacks the returned UserInfo.
 * It finds the home's account view with the same key, saves the info off the main thread, then
 * refreshes that view. A missing intent, extra or matching view ends the handling without effect.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.dordabex.whatsapp.dualspace.whatscan.bean.AccountInfo
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserInfo
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the UserInfo an account screen returns under "USERINFO", saves it to that slot's
 * AccountInfo row and shows it on the slot's AccountView.
 */
class ActivityResultHandler(@JvmField val activity: MultiAccountHomeActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data ?: return
        // The class loader must be set first, or unparcelling the UserInfo extra can fail to find
        // its class.
        data.setExtrasClassLoader(UserInfo::class.java.classLoader)
        val userInfo = data.getParcelableExtra<UserInfo>("USERINFO") ?: return
        val binding = activity.binding
        // Matching is by key across the nine slot views. The first match wins, and no match
        // returns without saving.
        val accountView = listOf(binding.account1, binding.account2, binding.account3, binding.account4, binding.account5,
            binding.account6, binding.account7, binding.account8, binding.account9).firstOrNull { it.key == userInfo.key } ?: return
        activity.lifecycleScope.launch {
            // The save runs on the IO dispatcher so disk work stays off the main thread, and the
            // code below waits for it to finish.
            withContext(Dispatchers.IO) { userInfo.save() }
            // The view is rebound from its own getUserInfo, not from the returned object, only
            // after the save has completed.
            val user = accountView.getUserInfo()
            accountView.bindAccountInfo(AccountInfo(user.key, user.userName, user.avatarPath, user.hasLogin))
        }
    }
}
