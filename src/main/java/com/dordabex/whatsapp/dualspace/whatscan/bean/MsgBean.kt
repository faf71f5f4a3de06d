/*
 * Represents one chat message that LitePal stores and that a multi-type list shows, where msgType
 * chooses the item layout. Equality is written by hand over timeStamp, appType, userName and
 * content only. A copy that differs just in flags such as isRead or isSelect, or in id, counts as
 * the same message in sets and maps.
 */
package com.dordabex.whatsapp.dualspace.whatscan.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

import org.litepal.crud.LitePalSupport

data class MsgBean(val timeStamp: Long, val msgType: Int
                   , val userName: String, val content: String) : LitePalSupport()
    ,MultiItemEntity, Serializable {

    var appType :Int=0
    var duration=0L
    var isRead=false
    var isSelect=false
    var id: Long=0L
    var tag:String=""
    var uId: Long=0L
    var isWithDraw=false
    var avatarUpdateTime=0L
    var avatarPath: String = ""
    var isGroup=false
    var mediaPath: String = ""
    var groupName: String = ""
    override val itemType: Int get() = msgType
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass, not using is, rejects subclasses, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as MsgBean

        if (timeStamp != other.timeStamp) return false
        if (appType != other.appType) return false
        if (userName != other.userName) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the fields equals compares: timeStamp, appType, userName
        // and content.
        var result = timeStamp.hashCode()
        result = 31 * result + appType
        result = 31 * result + userName.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }


}
