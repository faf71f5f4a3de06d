/*
 * Wraps an account's key, display name, avatar path and login flag as a Parcelable value, and
 * copies them into the matching AccountInfo row. The read-only userName, hasLogin and accountId
 * and the read-write loggedIn and avatar are aliases over the constructor fields, so writing
 * loggedIn or avatar changes hasLoggedIn or avatarPath directly. A parcel carries only these four
 * values, in the order key, name, avatarPath and login byte, and createFromParcel reads them back
 * in that order.
 */
package com.dordabex.whatsapp.dualspace.whatscan.bean

import android.os.Parcel
import android.os.Parcelable
import org.litepal.LitePal

class UserInfo(val key: String, var name: String, var avatarPath: String, var hasLoggedIn: Boolean) : Parcelable {
    val userName get() = name
    val hasLogin get() = hasLoggedIn
    val accountId get() = key
    var loggedIn: Boolean
        get() = hasLoggedIn
        set(value) { hasLoggedIn = value }
    var avatar: String
        get() = avatarPath
        set(value) { avatarPath = value }

    /**
     * Writes this account's name, avatar and login flag to its AccountInfo row, creating the row
     * the first time. Runs a database query, so it belongs off the main thread.
     */
    fun save() {
        // Matches the row by its key column. When no row is found, a blank AccountInfo holding
        // only the key takes its place, and defaultAccountName keeps whatever is stored.
        val info = LitePal.where("key = ?", key).findFirst(AccountInfo::class.java) ?: AccountInfo(key, "", "", false)
        info.accountName = name
        info.avatarPath = avatarPath
        info.hasLogin = hasLoggedIn
        info.save()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(avatarPath)
        parcel.writeByte(if (hasLoggedIn) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        if (key != other.key) return false
        if (name != other.name) return false
        if (avatarPath != other.avatarPath) return false
        if (hasLoggedIn != other.hasLoggedIn) return false

        return true
    }

    override fun hashCode(): Int{
        var result = key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + avatarPath.hashCode()
        result = 31 * result + if (hasLoggedIn) 1 else 0
        return result
    }

    override fun toString(): String =
        "UserInfo(key=$key, name=$name, avatarPath=$avatarPath, hasLoggedIn=$hasLoggedIn)"

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readByte() != (0).toByte()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
