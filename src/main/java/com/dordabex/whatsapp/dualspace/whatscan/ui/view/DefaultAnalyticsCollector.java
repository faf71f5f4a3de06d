/*
 * An AnalyticsCollector that holds only the clock it was given, fixed at construction.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class DefaultAnalyticsCollector implements AnalyticsCollector {
    public final DefaultBandwidthMeter.Clock clock;

    public DefaultAnalyticsCollector(DefaultBandwidthMeter.Clock clock) {
        this.clock = clock;
    }
}
