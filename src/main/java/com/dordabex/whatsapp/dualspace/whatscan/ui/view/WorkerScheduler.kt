/*
 * Wraps a ThreadPoolExecutor whose factory names every thread schedulerName, with the keep-alive
 * in nanoseconds. The queue is unbounded, so once corePoolSize threads are busy, tasks wait
 * instead of adding threads up to maxPoolSize.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Runs dispatched blocks on a pool of named worker threads. */
class WorkerScheduler(corePoolSize: Int, maxPoolSize: Int, idleWorkerKeepAliveNs: Long, schedulerName: String) {
    private val executor = ThreadPoolExecutor(
        corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS, LinkedBlockingQueue()
    ) { Thread(it, schedulerName) }

    fun dispatch(block: Runnable, tailDispatch: Boolean = false) {
        executor.execute(block)
    }
}
