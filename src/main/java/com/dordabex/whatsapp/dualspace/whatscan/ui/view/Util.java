/*
 * Collects small static helpers for loopers, time units, keys, equality, fixed-locale formatting
 * and overflow-free scaling.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Looper;

import java.math.BigInteger;
import java.util.Locale;
import java.util.Objects;

public final class Util {
    /** The calling thread's looper, or the main looper when the thread has none. */
    public static Looper getCurrentOrMainLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** Milliseconds as microseconds. */
    public static long msToUs(long timeMs) {
        // This is a plain multiplication, so inputs beyond about 9.2e15 ms overflow; for example,
        // 1500 gives 1500000.
        return timeMs * 1000;
    }

    /** The Bundle key for a field index: the index in base 36. */
    public static String intToKey(int index) {
        // For example, 10 gives "a" and 36 gives "10".
        return Integer.toString(index, Character.MAX_RADIX);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static String format(String format, Object... args) {
        // Locale.US keeps digits and decimal points the same on every device.
        return String.format(Locale.US, format, args);
    }

    /** timestamp * multiplier / divisor, without overflow in between. */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor) {
        // The product stays exact, and division truncates toward zero. A zero divisor throws
        // ArithmeticException, and a quotient too large for a long keeps only its low 64 bits. For
        // example, 90000 * 1000000 / 90000 gives 1000000.
        return BigInteger.valueOf(timestamp).multiply(BigInteger.valueOf(multiplier)).divide(BigInteger.valueOf(divisor)).longValue();
    }
}
