/*
 * Represents one contact or group row that LitePal stores, carrying its last message, its unread
 * and total counts, and its avatar.
 */
package com.dordabex.whatsapp.dualspace.whatscan.bean

import java.io.Serializable

import org.litepal.crud.LitePalSupport

data class UserBean(val userName: String) : LitePalSupport(),Serializable {

    var id: Long = 0L
    var appType :Int=0
    var isTrack=false
    var avatarPath: String = ""
    var tag:String=""
    var lastMsg=""
    var unReadCount=0
    var isGroup=false
    var avatarUpdateTime=0L
    var totalMsgCount=0L
    var modifyTime=0L
    var groupName: String = ""

    /**
     * Compares userName, avatarPath, lastMsg, unReadCount, isGroup, appType and totalMsgCount. It
     * ignores id, tag, isTrack, modifyTime, avatarUpdateTime and groupName, so a change in those
     * alone leaves two beans equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserBean

        if (userName != other.userName) return false
        if (avatarPath != other.avatarPath) return false
        if (lastMsg != other.lastMsg) return false
        if (unReadCount != other.unReadCount) return false
        if (isGroup != other.isGroup) return false
        if (appType != other.appType) return false
        if (totalMsgCount != other.totalMsgCount) return false

        return true
    }

    /**
     * Folds exactly the fields that equals compares, multiplying by 31 at each step, so equal
     * beans hash alike. A change to equals needs the same change here.
     */
    override fun hashCode(): Int {
        var result = userName.hashCode()
        result = 31 * result + avatarPath.hashCode()
        result = 31 * result + lastMsg.hashCode()
        result = 31 * result + unReadCount
        result = 31 * result + isGroup.hashCode()
        result = 31 * result + appType
        result = 31 * result + totalMsgCount.hashCode()
        return result
    }


}
