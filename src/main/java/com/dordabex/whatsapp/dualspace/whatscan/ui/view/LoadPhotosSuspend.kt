/*
 * Coroutine body that reads the saved images of module 1 and publishes them to the fragment's view
 * model.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragmentVM
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

/**
 * Loads the saved images (page images 1, status images 8), newest id first, on IO and assigns them to files in the caller's context.
 */
internal class LoadPhotosSuspend constructor(@JvmField val vm: SavedFilesFragmentVM, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.files.value = withContext(Dispatchers.IO) {
            // The parentheses keep moduleType applying to both types; without them AND binds
            // first, and fileType 8 rows of every module would match. The query and the list
            // conversion both run on IO.
            vm.toWebMediaList(LitePal.where("moduleType = ? and (fileType = ? or fileType = ?)", "1", "1", "8").order("id desc").find(FileData::class.java))
        }
    }
}
