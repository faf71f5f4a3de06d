/*
 * Holds the viewed chat's user and its message list for the detail screen. loadMessages reads the
 * user's messages from LitePal into the LiveData. deleteSelect deletes the chosen messages on the
 * IO dispatcher, reloads the list, then refreshes the stored user row. If loadMessages has not run
 * first, user is null and deleteSelect stops after deleting.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity

import android.content.ContentValues

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaDeleter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.litepal.LitePal

class ChatDetailVM : BaseViewModel() {
    var user: UserBean? = null
    var messages: MutableLiveData<List<MsgBean>> = MutableLiveData()
    fun deleteSelect(list: List<MsgBean>) {
        viewModelScope.launch(Dispatchers.IO) {
            for (msg in list) {
                MediaDeleter.delete(msg)

            }
            val userBean = user ?: return@launch
            loadMessages(userBean)
            // Refresh the user's last message and modify time from the newest remaining common message
            val msg = LitePal.where(
                "uId = ? and msgType = ?",
                userBean.id.toString(),
                "0"
            ).order("id desc").findFirst(MsgBean::class.java)
            if (msg != null) {
                val values = ContentValues()
                values.put("lastMsg", msg.content)
                values.put("modifyTime", msg.timeStamp)
                LitePal.update(UserBean::class.java, values, userBean.id)
            }
        }

    }

    fun loadMessages(userBean: UserBean) {
        user = userBean
        // AND binds tighter than OR, so this returns the user's withdrawn messages whose msgType
        // is not 0, plus all of the user's msgType 0 messages, in ascending id order.
        val messageList =
            LitePal
                .where(
                    "uId = ? and isWithDraw = ? and msgType != ? or uId = ? and msgType = ?",
                    userBean.id.toString(),
                    "1",
                    "0",
                    userBean.id.toString(),
                    "0"
                ).order("id asc")
                .find(MsgBean::class.java)
        // postValue is needed because deleteSelect calls this on an IO thread, and setValue would
        // require the main thread.
        messages.postValue(messageList)
    }
}
