package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * A folder to watch: its path, its type mask and the app type (0..2) it belongs to.
 */
class FolderConfig(val folderPath: String, val fileType: Int, val appType: Int)
