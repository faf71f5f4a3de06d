package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A task that waits in a queue. */
public interface QueuedTask {
}
