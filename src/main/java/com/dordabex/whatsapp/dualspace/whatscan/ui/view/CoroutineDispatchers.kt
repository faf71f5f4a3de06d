/*
 * Exposes GlobalScope as a shared scope; it has no Job, so it cancels nothing when a screen
 * closes.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

object CoroutineDispatchers {
    /** The process-wide scope for background jobs that outlive any screen. */
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val scope: CoroutineScope = GlobalScope
}
