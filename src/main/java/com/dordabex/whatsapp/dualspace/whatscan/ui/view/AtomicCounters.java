/*
 * Holds 59 independent 64-bit counters. Each is an AtomicLong that the constructor sets to 0, so
 * any thread holding an instance can read or update a counter without extra locking. The class has
 * no methods of its own: callers reach the counters directly through the public fields and use
 * whatever AtomicLong offers, such as incrementAndGet or addAndGet.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.concurrent.atomic.AtomicLong;

public class AtomicCounters {
    /**
     * Each field is public and not final, so code may swap in a new AtomicLong. A thread that
     * cached the old object keeps counting on it, and its updates never show in the replacement,
     * so read the field each time rather than holding on to the object, and prefer updating the
     * existing counter over replacing it.
     */
    public AtomicLong counter1;
    public AtomicLong counter2;
    public AtomicLong counter3;
    public AtomicLong counter4;
    public AtomicLong counter5;
    public AtomicLong counter6;
    public AtomicLong counter7;
    public AtomicLong counter8;
    public AtomicLong counter9;
    public AtomicLong counter10;
    public AtomicLong counter11;
    public AtomicLong counter12;
    public AtomicLong counter13;
    public AtomicLong counter14;
    public AtomicLong counter15;
    public AtomicLong counter16;
    public AtomicLong counter17;
    public AtomicLong counter18;
    public AtomicLong counter19;
    public AtomicLong counter20;
    public AtomicLong counter21;
    public AtomicLong counter22;
    public AtomicLong counter23;
    public AtomicLong counter24;
    public AtomicLong counter25;
    public AtomicLong counter26;
    public AtomicLong counter27;
    public AtomicLong counter28;
    public AtomicLong counter29;
    public AtomicLong counter30;
    public AtomicLong counter31;
    public AtomicLong counter32;
    public AtomicLong counter33;
    public AtomicLong counter34;
    public AtomicLong counter35;
    public AtomicLong counter36;
    public AtomicLong counter37;
    public AtomicLong counter38;
    public AtomicLong counter39;
    public AtomicLong counter40;
    public AtomicLong counter41;
    public AtomicLong counter42;
    public AtomicLong counter43;
    public AtomicLong counter44;
    public AtomicLong counter45;
    public AtomicLong counter46;
    public AtomicLong counter47;
    public AtomicLong counter48;
    public AtomicLong counter49;
    public AtomicLong counter50;
    public AtomicLong counter51;
    public AtomicLong counter52;
    public AtomicLong counter53;
    public AtomicLong counter54;
    public AtomicLong counter55;
    public AtomicLong counter56;
    public AtomicLong counter57;
    public AtomicLong counter58;
    public AtomicLong counter59;

    /**
     * Every field is assigned before the constructor returns, so no counter is null on a freshly
     * built instance. A new instance starts with all 59 values at zero, and resetting means either
     * calling set(0) on each counter or building a new object.
     */
    public AtomicCounters() {
        // On overflow an AtomicLong wraps from Long.MAX_VALUE to Long.MIN_VALUE rather than
        // throwing, so a counter incremented 2^63 times from 0 turns negative.
        counter1 = new AtomicLong(0L);
        counter2 = new AtomicLong(0L);
        counter3 = new AtomicLong(0L);
        counter4 = new AtomicLong(0L);
        counter5 = new AtomicLong(0L);
        counter6 = new AtomicLong(0L);
        counter7 = new AtomicLong(0L);
        counter8 = new AtomicLong(0L);
        counter9 = new AtomicLong(0L);
        counter10 = new AtomicLong(0L);
        counter11 = new AtomicLong(0L);
        counter12 = new AtomicLong(0L);
        counter13 = new AtomicLong(0L);
        counter14 = new AtomicLong(0L);
        counter15 = new AtomicLong(0L);
        counter16 = new AtomicLong(0L);
        counter17 = new AtomicLong(0L);
        counter18 = new AtomicLong(0L);
        counter19 = new AtomicLong(0L);
        counter20 = new AtomicLong(0L);
        counter21 = new AtomicLong(0L);
        counter22 = new AtomicLong(0L);
        counter23 = new AtomicLong(0L);
        counter24 = new AtomicLong(0L);
        counter25 = new AtomicLong(0L);
        counter26 = new AtomicLong(0L);
        counter27 = new AtomicLong(0L);
        counter28 = new AtomicLong(0L);
        counter29 = new AtomicLong(0L);
        counter30 = new AtomicLong(0L);
        counter31 = new AtomicLong(0L);
        counter32 = new AtomicLong(0L);
        counter33 = new AtomicLong(0L);
        counter34 = new AtomicLong(0L);
        counter35 = new AtomicLong(0L);
        counter36 = new AtomicLong(0L);
        counter37 = new AtomicLong(0L);
        counter38 = new AtomicLong(0L);
        counter39 = new AtomicLong(0L);
        counter40 = new AtomicLong(0L);
        counter41 = new AtomicLong(0L);
        counter42 = new AtomicLong(0L);
        counter43 = new AtomicLong(0L);
        counter44 = new AtomicLong(0L);
        counter45 = new AtomicLong(0L);
        counter46 = new AtomicLong(0L);
        counter47 = new AtomicLong(0L);
        counter48 = new AtomicLong(0L);
        counter49 = new AtomicLong(0L);
        counter50 = new AtomicLong(0L);
        counter51 = new AtomicLong(0L);
        counter52 = new AtomicLong(0L);
        counter53 = new AtomicLong(0L);
        counter54 = new AtomicLong(0L);
        counter55 = new AtomicLong(0L);
        counter56 = new AtomicLong(0L);
        counter57 = new AtomicLong(0L);
        counter58 = new AtomicLong(0L);
        counter59 = new AtomicLong(0L);
    }
}
