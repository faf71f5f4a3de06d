/*
 * Deletes a saved file and its database record off the main thread and reports the result through
 * deleteStatus.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.litepal.LitePal
import java.io.File

class SaveFilesMediaDetailVM : BaseViewModel() {
    // 删除状态的 LiveData
    val deleteStatus = MutableLiveData<Boolean>(false)


    fun delete(bean: FileData) {
        // The coroutine runs on the IO dispatcher, so the result is sent with postValue, which may
        // be called from a background thread.
        viewModelScope.launch(Dispatchers.IO) {
            // 删除文件
            val filePath = bean.filePath
            val file = File(filePath)
            file.delete()

            // 删除数据库记录
            LitePal.delete(FileData::class.java, bean.id)
            // Mark the deletion as successful
            deleteStatus.postValue(true)
        }
    }
}
