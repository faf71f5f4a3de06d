/*
 * Java-callable wrappers for launching coroutines, making a main-thread scope and suspending.
 * MainScope runs on Dispatchers.Main with a SupervisorJob and lives until it is cancelled.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object JobUtils {
    /**
     * Launches block in scope. A null context or start means the default; mask and marker are the
     * default-argument flags of the callers' form and are not read.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** A new scope on the main thread. */
    @JvmStatic
    fun createScope(): CoroutineScope = MainScope()

    /**
     * Suspends without blocking the thread; cancelling the caller's job ends the wait early with a
     * CancellationException.
     */
    suspend fun delayFor(timeMillis: Long) = delay(timeMillis)
}
