/*
 * Only the newest pending record is posted, followed by a ChatListUpdateEvent; the older records
 * are dropped by the clear.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.listener.notify.NotifyListener
import org.greenrobot.eventbus.EventBus

/**
 * Runs 1 s after the last processed notification: posts one update for the pending records and
 * clears them.
 */
class DelayedTask(private val listener: NotifyListener) : Runnable {
    override fun run() {
        val records = listener.pendingRecords
        // The lock is held across both posts and the clear. A record added by another thread that
        // locks the same list therefore cannot be cleared without being seen.
        synchronized(records) {
            if (records.isEmpty()) return
            EventBus.getDefault().post(records.last())
            EventBus.getDefault().post(ChatListUpdateEvent())
            records.clear()
        }
    }
}
