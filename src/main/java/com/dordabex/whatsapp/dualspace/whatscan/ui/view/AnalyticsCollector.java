package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Collects a player's events for analytics. */
public interface AnalyticsCollector {
}
