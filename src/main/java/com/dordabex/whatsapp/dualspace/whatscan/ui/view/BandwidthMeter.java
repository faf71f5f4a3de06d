package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Estimates the network bandwidth. */
public interface BandwidthMeter {
}
