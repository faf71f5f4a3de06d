package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import kotlinx.coroutines.CoroutineScope

/** Saves the FileData row of a downloaded file (run on the IO dispatcher by WhatsWebVM.processFile). */
fun FileDataJob(fileData: FileData): suspend CoroutineScope.() -> Boolean = { fileData.save() }
