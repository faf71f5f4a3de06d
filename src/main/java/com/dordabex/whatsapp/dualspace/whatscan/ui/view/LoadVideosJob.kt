package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragmentVM
import org.litepal.LitePal

/**
 * Returns null when no record matches. Otherwise returns the matches, newest id first, filtered
 * through filterExistingFiles.
 */
fun loadVideos(vm: SavedFilesFragmentVM): List<FileData>? {
    val findTask = LitePal.where("moduleType = ? and fileType = ? or fileType = ?", 1.toString(), "2", "16")
    val recordList = findTask.order("id desc").find(FileData::class.java)
    // unused log message
    val message = "queryFilesByType filesData: $recordList"
    if (recordList != null && !recordList.isEmpty()) {
        return vm.filterExistingFiles(recordList as MutableList<FileData>?)
    }
    return null
}
