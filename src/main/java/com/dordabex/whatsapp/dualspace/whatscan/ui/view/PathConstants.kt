/*
 * Gives the external storage root path, read again from Environment on every access.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.os.Environment

object PathConstants {
    /** The shared storage root, e.g. /storage/emulated/0. */
    val rootPath: String
        get() = Environment.getExternalStorageDirectory().path
}
