/*
 * Holds the settings of a bandwidth meter: starting values per key, a weight limit, a time source
 * and a reset flag. Builder starts from an empty map, weight 0, the default clock and no reset.
 * The meter keeps the map it is passed, not a copy.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/** The one app-wide bandwidth meter, made from the first context that asks for it. */
public class DefaultBandwidthMeter implements BandwidthMeter {
    /**
     * An empty list built from a fresh builder.
     */
    public static final FixedList<Long> DEFAULT_VALUES = new FixedList.Builder<Long>().build();
    public static DefaultBandwidthMeter instance;

    public final Context context;
    public final Map<Integer, Long> initialValues;
    public final int maxWeight;
    public final Clock clock;
    public final boolean resetOnChange;

    public DefaultBandwidthMeter(Context context, Map<Integer, Long> initialValues, int maxWeight, Clock clock, boolean resetOnChange, Object unused) {
        this.context = context;
        this.initialValues = initialValues;
        this.maxWeight = maxWeight;
        this.clock = clock;
        this.resetOnChange = resetOnChange;
    }

    /** A source of the current time in milliseconds. */
    public interface Clock {
        /**
         * elapsedRealtime counts milliseconds since boot, sleep included, so it does not jump when
         * the wall clock is changed.
         */
        Clock DEFAULT = SystemClock::elapsedRealtime;

        long elapsedRealtime();
    }

    public static final class Builder {
        public final Context context;
        public final Map<Integer, Long> initialValues = new HashMap<>();
        public int maxWeight;
        public Clock clock = Clock.DEFAULT;
        public boolean resetOnChange;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
