package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * Posted on EventBus after a saved file and its row are deleted; id is the FileData id.
 */
class FileDeletedEvent(val id: Long)
