/*
 * Reads protocol buffer fields from a stream one byte at a time. Varints are assembled from the
 * low seven bits upward. A nested message is read whole into a byte array by its length prefix and
 * handed to the parser over a fresh CodedInput, so parsing cannot run past its end. skipField
 * re-encodes each field it skips onto a CodedOutput, recursing through groups. Truncated or
 * malformed input throws InvalidMessageException.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the protocol buffer wire format. */
public class CodedInput {
    private final InputStream input;

    public CodedInput(InputStream input) {
        this.input = input;
    }

    /** The next field tag, or 0 at the end of the input. */
    public int readTag() throws IOException {
        // Reaching the end of the stream before a tag is a normal end and gives 0; field numbers
        // start at 1, so no real tag is 0. The byte 0x08 gives tag 8, which is field 1 with wire
        // type 0.
        int first = input.read();
        return first == -1 ? 0 : (int) readVarint64(first);
    }

    public int readVarint() throws IOException {
        // The cast to int keeps the low 32 bits: the bytes 0xAC 0x02 give 0x2C | 0x02 << 7 = 300.
        return (int) readVarint64(readByte());
    }

    public <T> T readMessage(MessageParser<T> parser, ExtensionRegistry registry) throws IOException {
        // The length prefix comes first; readBytes reads exactly that many bytes or throws.
        byte[] data = readBytes(readVarint());
        return parser.parsePartialFrom(new CodedInput(new ByteArrayInputStream(data)), registry);
    }

    /** Skips the field of this tag, copying it to output; false when the tag ends a group. */
    public boolean skipField(int tag, CodedOutput output) throws IOException {
        // The low three bits are the wire type; the rest is the field number.
        switch (tag & 7) {
            case 0:
                long value = readVarint64(readByte());
                output.writeRawVarint32(tag);
                output.writeRawVarint64(value);
                return true;
            case 1:
                output.writeRawVarint32(tag);
                output.writeRawBytes(readBytes(8));
                return true;
            case 2:
                // Length-delimited: the length is copied as its own varint before the bytes.
                int length = readVarint();
                output.writeRawVarint32(tag);
                output.writeRawVarint32(length);
                output.writeRawBytes(readBytes(length));
                return true;
            case 3:
                output.writeRawVarint32(tag);
                // A start-group copies inner fields until the matching end-group tag or the end of
                // input, then writes the end tag itself. skipField returns false for the end-group
                // tag without writing it. For tag 19 (field 2) it writes 2 << 3 | 4 = 20.
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner, output));
                output.writeRawVarint32((tag >>> 3) << 3 | 4);
                return true;
            case 4:
                // End-group: nothing is read or written, and the caller ends its loop.
                return false;
            case 5:
                output.writeRawVarint32(tag);
                output.writeRawBytes(readBytes(4));
                return true;
            default:
                // Wire types 6 and 7 are not defined.
                throw new InvalidMessageException("Protocol message tag had invalid wire type.");
        }
    }

    private long readVarint64(int first) throws IOException {
        // The caller has already read the first byte; each further byte adds seven bits higher up.
        long result = first & 0x7F;
        int b = first;
        for (int shift = 7; (b & 0x80) != 0; shift += 7) {
            // At most ten bytes are read. Shifts 7 to 63 take nine bytes after the first, and a
            // continuation bit on the tenth throws.
            if (shift >= 64) {
                throw new InvalidMessageException("Protocol message contained a malformed varint.");
            }
            b = readByte();
            // Casting to long before the shift keeps bits above 31 from being lost.
            result |= (long) (b & 0x7F) << shift;
        }
        return result;
    }

    private int readByte() throws IOException {
        int b = input.read();
        // Unlike in readTag, running out here is always an error, because a field has already
        // started.
        if (b == -1) {
            throw new InvalidMessageException("The input ended unexpectedly in the middle of a field.");
        }
        return b;
    }

    private byte[] readBytes(int length) throws IOException {
        if (length < 0) {
            throw new InvalidMessageException("Protocol message contained a negative length.");
        }
        byte[] bytes = new byte[length];
        // read may return fewer bytes than asked, so this loops until length bytes are filled; a
        // length of 0 gives an empty array.
        for (int read = 0; read < length; ) {
            int n = input.read(bytes, read, length - read);
            if (n == -1) {
                throw new InvalidMessageException("The input ended unexpectedly in the middle of a field.");
            }
            read += n;
        }
        return bytes;
    }
}
