/*
 * Because the class is a suspend function type, an instance can be handed straight to launch. The
 * toast uses the application instance from AppWhatsWeb as its context, so no activity needs to be
 * alive.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.widget.Toast
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A coroutine body that toasts message for duration (Toast.LENGTH_SHORT or LENGTH_LONG) on the
 * main thread, whatever scope launches it. The completion argument is not read.
 */
class MessageTask(
    private val message: String,
    private val duration: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The caller suspends until show() has been called on the main thread.
        withContext(Dispatchers.Main) {
            Toast.makeText(AppWhatsWeb.getInstance(), message, duration).show()
        }
    }
}
