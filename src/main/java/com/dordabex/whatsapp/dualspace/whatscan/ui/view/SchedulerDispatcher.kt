/*
 * A coroutine dispatcher backed by a WorkerScheduler built from the given pool sizes, keep-alive
 * time and name. Ordinary dispatch hands blocks straight to the scheduler, and yield dispatch
 * passes tailDispatch = true.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi

open class SchedulerDispatcher(
    @JvmField val corePoolSize: Int,
    @JvmField val maxPoolSize: Int,
    @JvmField val idleWorkerKeepAliveNs: Long,
    @JvmField val schedulerName: String
) : CoroutineDispatcher() {
    /**
     * Declared as a var, so the scheduler can be replaced after construction.
     */
    @JvmField
    var scheduler = WorkerScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block)
    }

    @OptIn(InternalCoroutinesApi::class)
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, tailDispatch = true)
    }
}
