package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Publishes events to their subscribers. */
public interface EventPublisher {
}
