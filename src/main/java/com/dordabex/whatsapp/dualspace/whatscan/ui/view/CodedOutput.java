/*
 * Writes protocol buffer fields into a BufferedOutputStream, so nothing reaches the wrapped stream
 * until the buffer fills or flush is called. The compute methods give the byte counts the write
 * methods produce. writeMessage writes getSerializedSize as the length prefix and then calls
 * message.writeTo, so the two must agree for the output to parse.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes the protocol buffer wire format. */
public class CodedOutput {
    private final OutputStream output;

    private CodedOutput(OutputStream output) {
        this.output = output;
    }

    public static CodedOutput newInstance(OutputStream output, int bufferSize) {
        return new CodedOutput(new BufferedOutputStream(output, bufferSize));
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        // A negative int32 is sign-extended to 64 bits and so always takes ten bytes, matching
        // writeInt32: -1 takes ten bytes, 300 takes two.
        return tagSize(fieldNumber) + (value >= 0 ? varintSize(value) : 10);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeMessageSize(int fieldNumber, ProtoMessage message) {
        int size = message.getSerializedSize();
        // Tag, then the length varint, then the body: a 300-byte message on field 1 takes 1 + 2 +
        // 300 = 303 bytes.
        return tagSize(fieldNumber) + varintSize(size) + size;
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        // Wire type 0 is the three zero low bits.
        writeRawVarint32(fieldNumber << 3);
        // The int widens to long with its sign, which gives the ten-byte form for negative values.
        writeRawVarint64(value);
    }

    public void writeEnum(int fieldNumber, int value) throws IOException {
        writeInt32(fieldNumber, value);
    }

    public void writeMessage(int fieldNumber, ProtoMessage message) throws IOException {
        writeRawVarint32(fieldNumber << 3 | 2);
        writeRawVarint32(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeRawVarint32(int value) throws IOException {
        // Masking to unsigned 32 bits caps a negative value at five bytes, unlike writeInt32.
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public void writeRawVarint64(long value) throws IOException {
        // Seven bits go into each byte, lowest first, with the high bit set while more follow: 300
        // is written as 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            output.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write((int) value);
    }

    public void writeRawBytes(ByteSequence bytes) throws IOException {
        writeRawBytes(bytes.toByteArray());
    }

    public void writeRawBytes(byte[] bytes) throws IOException {
        output.write(bytes);
    }

    public void flush() throws IOException {
        output.flush();
    }

    private static int tagSize(int fieldNumber) {
        // The wire-type bits fit in the three low bits the shift leaves, so they never change the
        // tag's length.
        return varintSize(fieldNumber << 3);
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
