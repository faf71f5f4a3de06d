/*
 * Loads successfully downloaded media records from the LitePal database on the IO dispatcher and
 * publishes them through mediaLiveData. Records are sorted newest first by lastModifiedTime, and
 * any whose absolutePath no longer exists are dropped before posting.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FileDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.litepal.LitePal

class DownloadStatusFilesFragmentVM : ViewModel() {
    val tag = DownloadStatusFilesFragmentVM::class.java.simpleName
    val mediaLiveData = MutableLiveData<List<MediaBean>>()
    var fileType: Int? = null
    /**
     * Each call launches its own coroutine and posts its own result. fileType is bound as a string
     * into the query.
     */
    fun loadList(fileType: Int) {
        this.fileType = fileType
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<MediaBean>()
            val result = if (fileType == -1) {
                val allTypes = arrayOf("1", "2")
               // The spread expands allTypes, so the three placeholders bind to "1", "1", "2" in
               // order.
               LitePal.where("downloadSuc = ? and fileType in (?, ?)", "1", *allTypes)
                    .order("lastModifiedTime desc")
                    .find(MediaBean::class.java)
            } else {
               LitePal
                    .where(
                        "fileType = ? and downloadSuc = ?",
                        "$fileType",
                        "1"
                    )
                    .order("lastModifiedTime desc")
                    .find(MediaBean::class.java)
            }

            // 仅保留本地文件仍存在的记录
            result.forEach {
                // For example, if the query returns five rows and two of their files were deleted,
                // three records are posted.
                if (FileDownloadManager.fileOrUriExists(it.absolutePath)) {
                    list.add(it)
                }
            }
            // postValue is required because this runs off the main thread; an empty list is still
            // posted so the fragment can show its empty view.
            mediaLiveData.postValue(list)
        }
    }
}
