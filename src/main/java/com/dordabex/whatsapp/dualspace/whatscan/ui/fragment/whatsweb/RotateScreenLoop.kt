package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Logs the keep_horizontal event every five minutes while the scope is active
suspend fun rotateScreenLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        // The first event comes only after a full wait. Cancelling during the delay ends the loop
        // by exception.
        delay(300000L)
        withContext(Dispatchers.Main) {
            Analytics.logEvent("keep_horizontal")
        }
    }
}
