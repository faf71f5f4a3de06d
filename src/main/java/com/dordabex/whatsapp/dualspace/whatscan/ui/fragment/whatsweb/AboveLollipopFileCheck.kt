package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import android.net.Uri
import kotlinx.coroutines.delay
import java.io.File

/**
 * Polls the file (URI path or plain path) every 300ms for up to 8 seconds,
 * then sends a HANDLE_URI message once the file has content or the time is up.
 */
suspend fun WhatsWebFragment.aboveLollipopFileCheck(
    useUri: Boolean,
    uris: Array<Uri>?,
    filePath: String
) {
    var elapsedMs = 0
    // The loop polls 27 times at most: after 26 polls elapsedMs is 7800, which is still under
    // 8000, so one more poll brings it to 8100. The total wait is about 8.1 seconds.
    while (elapsedMs < 8000) {
        delay(300)
        elapsedMs += 300
        val file = if (useUri) File(uris!![0].path!!) else File(filePath)
        // A missing file also has length 0, so polling goes on until the file exists and holds at
        // least one byte.
        if (file.length() > 0) {
            mHandler.sendEmptyMessage(HANDLE_URI)
            return
        }
    }
    // This message is also sent on timeout, so every call ends with exactly one HANDLE_URI
    // message, whether or not content appeared.
    mHandler.sendEmptyMessage(HANDLE_URI)
}
