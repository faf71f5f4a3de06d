/*
 * Static entry points, callable from Java, that pass coroutine launches on to JobUtils and cancel
 * jobs.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Launching and cancelling coroutines in the form the screens call; the launching is JobUtils'.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = JobUtils.launch(scope, context, start, block, mask, marker)

    /**
     * Identical to launch; both forward every argument unchanged.
     */
    @JvmStatic
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = launch(scope, context, start, block, mask, marker)

    /** A new scope on the main thread. */
    @JvmStatic
    fun createScope(): CoroutineScope = JobUtils.createScope()

    /**
     * Each call makes a fresh scope, so scopes from separate calls do not share cancellation.
     */
    @JvmStatic
    fun defaultScope(): CoroutineScope = createScope()

    @JvmStatic
    fun scope(): CoroutineScope = createScope()

    /**
     * Cancels this job and its children, not the scope it was launched in.
     */
    @JvmStatic
    fun cancel(job: Job) = job.cancel()

    @JvmStatic
    fun cancel(job: Job, cause: Any?, mask: Int, marker: Any?) = job.cancel()

    /**
     * Runs block in the given context and suspends until it returns, then resumes in the caller's
     * context.
     */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}
