/*
 * Runs loadVideos for the given view model on the IO dispatcher and publishes the result to
 * vm.files, so the blocking load stays off the caller's thread.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragmentVM
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadVideosSuspend constructor(@JvmField val vm: SavedFilesFragmentVM, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The assignment runs back on the caller's context once withContext returns, not on an IO
        // thread.
        vm.files.value = withContext(Dispatchers.IO) { loadVideos(vm) }
    }
}
