package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * EventBus event: the chat list should be reloaded.
 */
class ChatListUpdateEvent
