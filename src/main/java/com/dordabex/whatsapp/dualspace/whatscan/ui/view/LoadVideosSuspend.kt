package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragmentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadVideosSuspend constructor(@JvmField val vm: SavedFilesFragmentVM) {

    suspend fun invokeSuspend() {
        // Loading runs on IO, and files is assigned after returning to the caller's context.
        vm.files.value = withContext(Dispatchers.IO, LoadVideosJob(vm, null))
    }
}
