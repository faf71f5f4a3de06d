/*
 * Holds the saved-file list for the fragment and refreshes it by launching a loader chosen by file
 * type. toWebMediaList copies database records into WebMediaData and deletes the records whose
 * file no longer exists on disk. deleteFiles removes records on the IO dispatcher and then
 * triggers a reload.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.data.db.WebMediaData
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.JobUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.LoadHistorySuspend
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.LoadPhotosSuspend
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.LoadVideosSuspend
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.litepal.LitePal

class SavedFilesFragmentVM : ViewModel() {

    /**
     * Observed by SavedFilesFragment, which feeds each emitted list to its adapter.
     */
    val files = MutableLiveData<List<WebMediaData>>()

    // Copies each record into a WebMediaData; records whose file is gone are removed from the database instead
    fun toWebMediaList(list: List<FileData>): List<WebMediaData> {
        // For example, three records with one file missing yield two items and delete one database
        // row.
        val result = ArrayList<WebMediaData>()
        for (data in list) {
            val media = WebMediaData(false)
            media.id = data.id
            media.fileName = data.fileName
            media.filePath = data.filePath
            media.originFileName = data.originFileName
            media.fileType = data.fileType
            media.duration = data.duration
            media.downloadSuc = data.downloadSuc
            media.mimeType = data.mimeType
            media.lastModifiedTime = data.lastModifiedTime
            if (File(data.filePath).exists()) {
                result.add(media)
            } else {
                // The conversion has a database side effect, and it runs on whichever thread calls
                // this method.
                LitePal.delete(FileData::class.java, data.id.toLong())
            }
        }
        return result
    }

    /**
     * Deletes only the database rows by id, not the files on disk. The reload starts after all
     * rows are gone.
     */
    fun deleteFiles(list: List<FileData>, fileType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            list.forEach {
                LitePal.delete(FileData::class.java, it.id.toLong());
            }
            loadFilesByType(fileType)
        }
    }


    /**
     * Types 1, 2 and 4 launch a loader on the main dispatcher, each given this view model. Any
     * other value launches nothing, and files keeps its previous value.
     */
    fun loadFilesByType(fileType: Int) {
        if (fileType == 1) {
            JobUtils.launch(viewModelScope, Dispatchers.Main, null, LoadPhotosSuspend(this, null), 2, null)
        } else if (fileType == 2) {
            JobUtils.launch(viewModelScope, Dispatchers.Main, null, LoadVideosSuspend(this, null), 2, null)
        } else if (fileType == 4) {
            JobUtils.launch(viewModelScope, Dispatchers.Main, null, LoadHistorySuspend(this, null), 2, null)
        }
    }


}
