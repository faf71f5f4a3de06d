/*
 * Static byte helpers: a region comparison, a bounds check that throws on a bad offset or count,
 * and a swap of an int's byte order.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.nio.charset.Charset;

public final class ByteUtils {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Does no bounds checking, so out-of-range offsets throw ArrayIndexOutOfBoundsException. A
     * byteCount of zero or less returns true.
     */
    public static boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of two longs is negative when either one is. Comparing size - offset avoids
        // overflow in offset + byteCount. Example: size 10, offset 4, byteCount 7 throws, since 10
        // - 4 = 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    /**
     * Each mask moves one byte to its mirrored place, so 0x12345678 becomes 0x78563412.
     */
    public static int reverseBytes(int i) {
        return ((-16777216 & i) >>> 24) | (i << 24) | ((16711680 & i) >>> 8) | ((i & 65280) << 8);
    }
}
