package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics

/**
 * Reports the "keep_full" event; called every 5 minutes by [watchFullScreenState].
 */
fun keepFullScreenAnalytics() {
    // Each call logs one event with no parameters attached.
    Analytics.logEvent("keep_full")
}
