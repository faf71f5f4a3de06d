/*
 * Bridges the listener callback to a suspended coroutine. onDownloadResult resumes the stored
 * continuation with a success. A continuation resumes only once, so each wait expects one result.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebVM
import kotlin.coroutines.Continuation

class DownloadResultCallback(private val viewModel: WhatsWebVM,
                             private val continuation: Continuation<DownloadResult>) : DownloadResultListener {
    override fun onDownloadResult(downloadResult: DownloadResult) {
        continuation.resumeWith(Result.success(downloadResult))
    }

}
