/*
 * Builds the chat list for one app type and deletes selected chats, working on the LitePal store
 * on the IO dispatcher. loadData reads every UserBean of the given appType, looks up one latest
 * qualifying MsgBean per user, and from it sets lastMsg and modifyTime before publishing the list
 * sorted newest first. deleteSelect hands each message of the chosen users to MediaDeleter,
 * deletes the UserBean rows, and then calls loadData again.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaDeleter
import org.litepal.LitePal

class ChatFragmentVM: BaseViewModel() {
    /**
     * Receives each rebuilt, sorted list through postValue, because it is filled on a background
     * thread.
     */
    val userList = MutableLiveData<List<UserBean>>()

    fun loadData(appType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = arrayListOf<UserBean>()
            LitePal.where("appType = ?", "$appType")
                .find(UserBean::class.java).apply {
                    list.addAll(this)
                }
            // Latest message per user: a plain text message, or a withdrawn message of another type
            val map = list.associate { Pair(it.id,
                LitePal.where("(uId = ? and msgType = ?) or (uId = ? and msgType != ? and isWithDraw = ?)", "${it.id}", "0", "${it.id}", "0", "1")
                    .order("id desc").findFirst(MsgBean::class.java)) }
            for (user in list) {
                val bean = map[user.id]
                // A user with no qualifying message shows an empty preview and keeps its stored
                // modifyTime for sorting.
                if (bean == null){
                    user.lastMsg = ""
                    continue
                }
                user.modifyTime = bean.timeStamp
                // A text message that was withdrawn still matches the query, but it lands in the
                // else branch and shows the generic deleted-message string.
                if (bean.msgType == 0 && !bean.isWithDraw) {
                    user.lastMsg = bean.content
                } else {
                    // In a group the sender's name is put before the string, so a withdrawn video
                    // from "Ann" reads as "Ann " followed by deleted_video.
                    if (bean.isGroup) {
                        user.lastMsg = "${bean.userName} ${AppWhatsWeb.getInstance().resources.getString(when (bean.msgType) {
                            1 -> R.string.deleted_image
                            2 -> R.string.deleted_video
                            16 -> R.string.deleted_document
                            8 -> R.string.deleted_voice
                            64 -> R.string.deleted_gif
                            32 -> R.string.deleted_sticker
                            4 -> R.string.deleted_audio
                            else -> R.string.deleted_message
                        })}"
                    } else {
                        user.lastMsg = AppWhatsWeb.getInstance().resources.getString(when (bean.msgType) {
                            1 -> R.string.image_deleted
                            2 -> R.string.video_deleted
                            16 -> R.string.doc_deleted
                            8 -> R.string.voice_deleted
                            64 -> R.string.gif_deleted
                            32 -> R.string.sticker_deleted
                            4 -> R.string.audio_deleted
                            else -> R.string.message_deleted
                        })
                    }
                }
            }
            // postValue hands the list to observers on the main thread, sorted by the comparator
            // below.
            userList.postValue(list.sortedWith(ModifyTimeComparator()))
        }
    }

    /** Deletes the chats with these UserBean ids and their messages, then reloads the list. */
    fun deleteSelect(ids: List<Long>) {
        viewModelScope.launch(Dispatchers.IO) {
            for (id in ids) {
                LitePal.where("uId = ?", "$id").find(MsgBean::class.java).forEach { MediaDeleter.delete(it) }
                LitePal.delete(UserBean::class.java, id)
            }
            // This reloads with AppConfig.waType, not with the appType of an earlier loadData
            // call. loadData starts its own coroutine, so this one ends before the reload does.
            loadData(AppConfig.waType)
        }
    }

    // Sorts users by modify time, newest first
    private class ModifyTimeComparator : Comparator<UserBean> {
        override fun compare(p0: UserBean?, p1: UserBean?): Int {
            // Passing p1 before p0 gives the descending order. A null element throws
            // NullPointerException.
            return compareValues(p1!!.modifyTime, p0!!.modifyTime)
        }
    }
}
