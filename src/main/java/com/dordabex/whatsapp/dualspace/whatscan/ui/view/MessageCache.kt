/*
 * One map per app type of mutable lists keyed by notification tag, filled and edited in place by
 * callers.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * The messages last shown by each notification (key: notification tag) of one app type.
 */
class MessageCache(val appType: Int) {
    val lastMessagesByTag: MutableMap<String, ArrayList<CachedMessage>> = HashMap()

    /**
     * The stored list for tag, created and stored when absent, so callers may change it in place.
     */
    fun getLastMessages(tag: String): ArrayList<CachedMessage> =
        lastMessagesByTag.getOrPut(tag) { ArrayList() }

    /**
     * As a data class, entries with equal timestamp, content and userName compare equal, which
     * affects contains and remove on the lists.
     */
    data class CachedMessage(val timestamp: Long, val content: String, val userName: String)
}
