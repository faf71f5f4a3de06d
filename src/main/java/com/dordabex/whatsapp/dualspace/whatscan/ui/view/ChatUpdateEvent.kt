package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * EventBus event: stored chats or messages changed (posted by NotifyListener through DelayedTask).
 */
class ChatUpdateEvent
