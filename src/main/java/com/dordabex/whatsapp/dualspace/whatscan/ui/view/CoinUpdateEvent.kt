package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/** Posted on the EventBus when the coin balance changed; WhatsWebFragment redraws its coin button. */
class CoinUpdateEvent
