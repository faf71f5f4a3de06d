package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class DefaultAnalyticsCollector implements AnalyticsCollector {
    public final AppDatabase.Clock clock;

    public DefaultAnalyticsCollector(AppDatabase.Clock clock) {
        this.clock = clock;
    }
}
