package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Work to run on a background executor. */
public abstract class BackgroundTask implements Runnable {
}
