package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * State of the direct-chat screen held by DirectChatVM.chatLiveData; no fields of it are known.
 */
class ChatState
