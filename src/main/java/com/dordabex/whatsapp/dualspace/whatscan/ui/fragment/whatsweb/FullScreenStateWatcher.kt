package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Coroutine that re-fires [keepFullScreenAnalytics] every 5 minutes while the job is active.
 */
suspend fun CoroutineScope.watchFullScreenState() {
    while (isActive) {
        // The delay comes before the first log, so nothing is reported for the first 5 minutes.
        // Cancelling during the delay ends the loop.
        delay(300_000)
        // The logging call is switched to the main dispatcher.
        withContext(Dispatchers.Main) {
            keepFullScreenAnalytics()
        }
    }
}
