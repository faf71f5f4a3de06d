/*
 * Holds a login-check script string, a repository and progress LiveData, and runs file jobs on the
 * IO dispatcher.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FileDataJob
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.WebRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WhatsWebVM : ViewModel() {

    val tag = "WhatsWebVM"
    var checkLoginStateJs = ""
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloader: WebRepository

    var progress: MutableLiveData<Int> = MutableLiveData()

    companion object {
        @JvmStatic
        suspend fun processFile(viewModel: WhatsWebVM, webFileData: FileData) {
            // Suspends the caller until FileDataJob's block finishes on Dispatchers.IO.
            withContext(Dispatchers.IO, FileDataJob(webFileData))
        }
    }
}
