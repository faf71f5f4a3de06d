/*
 * Describes one media file as a LitePal row, a Serializable value and a list item whose view type
 * is fileType.
 */
package com.dordabex.whatsapp.dualspace.whatscan.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * The generated equals and hashCode use only fileName, so two beans with the same name but
 * different paths compare equal.
 */
data class MediaBean(var fileName: String) : LitePalSupport(),MultiItemEntity , Serializable {
    var id: Long=0L
    var fileHashCode: Int=0
    var createTime=0L
    var lastModifiedTime=0L
    var deleted: Boolean =false
    var downloadSuc =false
    var deleteByCleaner =false


    var absolutePath: String=""
    var length: Long=0L

    var appType :Int=0
    var author :String=""
    var mimeType :String=""
    var fileType=0
    var duration=0L
    var isSent =false
    var copied=false
    override val itemType: Int get() = fileType
    var unread=true
    var originAbsPath :String=""

    constructor() : this("")


}
