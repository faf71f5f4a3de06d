package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * A file seen in a watched folder: its type (the message type numbering), the backup folder it
 * goes to, its name, whether it was sent by the user, and the tag of its app.
 */
class ObservedEvent(
    val fileType: Int,
    val targetDir: String,
    val filePath: String,
    val isSent: Boolean,
    val sourceTag: String
)
