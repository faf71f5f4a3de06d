/*
 * Holds one account record that LitePal stores as a table row and that Android can pass between
 * components as a Parcelable. The parcel constructor reads fields in the same order writeToParcel
 * writes them: id, key, accountName, defaultAccountName, avatarPath, then hasLogin as one byte. A
 * field added to one side must go into the other at the same position.
 */
package com.dordabex.whatsapp.dualspace.whatscan.bean

import android.os.Parcel
import android.os.Parcelable

import org.litepal.crud.LitePalSupport

class AccountInfo() : LitePalSupport(),Parcelable{
    var id: Long=0
    var key:String=""
    var accountName=""
    var defaultAccountName: String = ""
    var avatarPath:String=""
    var hasLogin=false
    constructor(key: String, accountName: String, avatarPath: String, hasLogin: Boolean) : this() {
        this.key = key
        this.accountName = accountName
        this.avatarPath = avatarPath
        this.hasLogin = hasLogin
    }
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // readString() returns a nullable String, and toString() turns a null into the text "null"
        // rather than an empty string.
        key = parcel.readString().toString()
        accountName = parcel.readString().toString()
        defaultAccountName = parcel.readString().toString()
        avatarPath = parcel.readString().toString()
        hasLogin = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(key)
        parcel.writeString(accountName)
        parcel.writeString(defaultAccountName)
        parcel.writeString(avatarPath)
        parcel.writeByte(if (hasLogin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            return AccountInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }


}
