/*
 * Receives Messenger messages sent to this bound service, often from other processes, and acts on
 * them here. A what of 8 carries a UserInfo whose login flag and avatar path are written into the
 * matching stored AccountInfo on an IO coroutine. The what values 1, 2 and 3 log the enter,
 * success_code and success_login analytics events for the account slot given in the process extra.
 * Clients reach the handler only through the binder that onBind returns.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import com.dordabex.whatsapp.dualspace.whatscan.bean.AccountInfo
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserInfo
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.litepal.LitePal

class MainProcessService : Service() {

    @SuppressLint("HandlerLeak")
    private val messenger = Messenger(MessageHandler())

    override fun onBind(intent: Intent): IBinder? {
        return messenger.binder
    }

    private class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 8) {
                if (msg.data != null) {
                    // The Bundle may come from another process, and without the app's class loader
                    // it cannot unparcel UserInfo, so getParcelable would fail.
                    msg.data.classLoader = UserInfo::class.java.classLoader
                    val userInfo: Parcelable? = msg.data.getParcelable("USERINFO")
                    // Anything other than a UserInfo under USERINFO is dropped without any action.
                    if (userInfo != null && userInfo is UserInfo) {
                        // The message is recycled once handleMessage returns, so read its data now
                        val avatar = msg.data.getString("avatar")
                        // Database work runs off the handler thread; the unparceled userInfo and
                        // the copied avatar string are all the coroutine takes from the message.
                        GlobalScope.launch(Dispatchers.IO) {

                            val infos = LitePal.where("key = ?", userInfo.key).find(
                                AccountInfo::class.java
                            )
                            var accountInfo: AccountInfo? = null
                            // Only the first row with the same key is updated. When no row
                            // matches, nothing is saved, so this path never inserts a new account.
                            if (infos != null && infos.isNotEmpty()) {
                                accountInfo = infos[0]
                            }
                            if (accountInfo != null) {
                                accountInfo.hasLogin = userInfo.hasLoggedIn
                                accountInfo.avatarPath = userInfo.avatarPath
                                // An empty path from the sender falls back to the avatar extra, or
                                // to an empty string when that extra is absent, so the saved path
                                // is never null.
                                if (accountInfo.avatarPath.isEmpty()) {
                                    accountInfo.avatarPath = avatar ?: ""
                                }
                                accountInfo.save()
                            }
                        }
                    }
                }
            } else if (msg.what == 1) {
                if (msg.data != null) {
                    // getInt gives 0 when process is missing, and 0 or any value outside 1 to 9
                    // matches no branch, so nothing is logged. For example, process 3 logs
                    // multi_account_3 with enter.
                    val process = msg.data.getInt("process")
                    when (process) {
                        1 -> Analytics.logEvent("multi_account_1", "enter")
                        2 -> Analytics.logEvent("multi_account_2", "enter")
                        3 -> Analytics.logEvent("multi_account_3", "enter")
                        4 -> Analytics.logEvent("multi_account_4", "enter")
                        5 -> Analytics.logEvent("multi_account_5", "enter")
                        6 -> Analytics.logEvent("multi_account_6", "enter")
                        7 -> Analytics.logEvent("multi_account_7", "enter")
                        8 -> Analytics.logEvent("multi_account_8", "enter")
                        9 -> Analytics.logEvent("multi_account_9", "enter")
                    }
                }
            } else if (msg.what == 2) {
                if (msg.data != null) {
                    // Same slot mapping as above, logging success_code.
                    val process = msg.data.getInt("process")
                    when (process) {
                        1 -> Analytics.logEvent("multi_account_1", "success_code")
                        2 -> Analytics.logEvent("multi_account_2", "success_code")
                        3 -> Analytics.logEvent("multi_account_3", "success_code")
                        4 -> Analytics.logEvent("multi_account_4", "success_code")
                        5 -> Analytics.logEvent("multi_account_5", "success_code")
                        6 -> Analytics.logEvent("multi_account_6", "success_code")
                        7 -> Analytics.logEvent("multi_account_7", "success_code")
                        8 -> Analytics.logEvent("multi_account_8", "success_code")
                        9 -> Analytics.logEvent("multi_account_9", "success_code")
                    }
                }
            } else if (msg.what == 3) {
                if (msg.data != null) {
                    // Same mapping again with success_login; any other what value falls through
                    // every branch and is ignored.
                    val process = msg.data.getInt("process")
                    when (process) {
                        1 -> Analytics.logEvent("multi_account_1", "success_login")
                        2 -> Analytics.logEvent("multi_account_2", "success_login")
                        3 -> Analytics.logEvent("multi_account_3", "success_login")
                        4 -> Analytics.logEvent("multi_account_4", "success_login")
                        5 -> Analytics.logEvent("multi_account_5", "success_login")
                        6 -> Analytics.logEvent("multi_account_6", "success_login")
                        7 -> Analytics.logEvent("multi_account_7", "success_login")
                        8 -> Analytics.logEvent("multi_account_8", "success_login")
                        9 -> Analytics.logEvent("multi_account_9", "success_login")
                    }
                }
            }

        }

    }


}
