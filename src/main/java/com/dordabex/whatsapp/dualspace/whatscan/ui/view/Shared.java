/*
 * Groups small static helpers: a state precondition, an atomic add, and debug and info logging
 * under the tag Monitor.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;

public final class Shared {
    public static final class Utils {
        /** Throws IllegalStateException when the expression is false. */
        public static void checkState(boolean expression) {
            if (!expression) {
                // The exception is thrown without a message.
                throw new IllegalStateException();
            }
        }

        public static void add(AtomicLong counter, long delta) {
            // addAndGet is atomic, so concurrent adds are never lost. The new total it returns is
            // discarded.
            counter.addAndGet(delta);
        }

        public static void debug(String message) {
            Log.d("Monitor", message);
        }

        public static void info(String message) {
            Log.i("Monitor", message);
        }
    }
}
