/*
 * Describes a media record stored through LitePal, shown by a multi-type adapter that picks its
 * view type from fileType, and Serializable so it can be passed between components.
 */
package com.dordabex.whatsapp.dualspace.whatscan.data.db

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

// 媒体数据
open class FileData : LitePalSupport(), MultiItemEntity, Serializable {
    var fileType = 0
    var fileName: String = ""
    var filePath: String = ""
    /**
     * The database rejects a second row with the same originFileName, so saving a duplicate fails.
     */
    @Column(unique = true)
    var originFileName: String = ""
    var id: Long = 0L
    var mimeType: String = ""
    var duration: Long = 0L
    var lastModifiedTime: Long = 0L
    var downloadSuc = false
    override val itemType: Int
        get() = fileType

    var moduleType: Int = -1
    var hash: String = ""
}
