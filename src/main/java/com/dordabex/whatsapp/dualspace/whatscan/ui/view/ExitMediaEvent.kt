package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/** Posted when the chat detail screen closes to show the recovered media: the media tab opens. */
class ExitMediaEvent
