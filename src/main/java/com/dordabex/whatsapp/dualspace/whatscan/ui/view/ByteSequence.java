/*
 * An immutable byte sequence. The array is private and never handed out, so only copies leave
 * through toByteArray.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** An unchangeable sequence of bytes. */
public final class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    private final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        // Cloned, so the caller's writes cannot change this sequence.
        return bytes.clone();
    }

    public ByteSequence concat(ByteSequence other) {
        // Copies both sides into a new array. Three bytes plus two give five, with other's bytes
        // starting at index 3.
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new ByteSequence(joined);
    }

    public static Output newOutput() {
        return new Output();
    }

    /** Collects written bytes into a ByteSequence. */
    public static final class Output extends ByteArrayOutputStream {
        public synchronized ByteSequence toByteSequence() {
            // toByteArray returns a copy, so later writes to this stream leave the sequence
            // unchanged.
            return new ByteSequence(toByteArray());
        }
    }
}
