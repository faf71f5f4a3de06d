package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.net.Uri
import java.io.File

/**
 * A file found by MediaFileFilter, with a URI others can be given (FileProvider from API 24).
 */
class FileCompatInfo(
    val absPath: String,
    val uri: Uri,
    val file: File,
    val name: String,
    val lastModified: Long,
    val length: Long
)
