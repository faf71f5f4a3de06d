package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.data.db.WebMediaData
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragmentVM
import org.litepal.LitePal

/**
 * Returns null when no record matches. Otherwise returns the matches, newest id first, filtered
 * through toWebMediaList.
 */
fun loadVideos(vm: SavedFilesFragmentVM): List<WebMediaData>? {
    val findTask = LitePal.where("moduleType = ? and (fileType = ? or fileType = ?)", "1", "2", "16")
    val recordList = findTask.order("id desc").find(FileData::class.java)
    if (recordList != null && !recordList.isEmpty()) {
        return vm.toWebMediaList(recordList)
    }
    return null
}
