/*
 * Defines a protocol-buffer style message that holds a repeated list of Name entries in field 1.
 * Each Name has an optional parentIndex, a required nameIndex and a Kind enum. Parsing goes
 * through PARSER into the stream constructors, which read tags until tag 0 or until skipField
 * returns false, and copy any unrecognised field into unknownFields so writeTo emits it again.
 * Builders collect values with presence bits, and buildPartial copies them into a message. build
 * additionally rejects any Name without nameIndex, and any table that contains one. Sizes and
 * initialization results are memoized on the message, so changing its public fields after the
 * first call leaves those caches stale.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class NameTable extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Entry point for parsing. A failed parse throws InvalidMessageException with the partly
     * filled message in unfinishedMessage.
     */
    public static MessageParser<NameTable> PARSER = new BaseParser() {
        @Override
        public Object parsePartialFrom(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
            return new NameTable(input, registry, null);
        }
    };
    /**
     * Shared empty message that merge skips by identity. The static block gives it an empty list,
     * because the no-argument constructor leaves names null.
     */
    public static final NameTable DEFAULT_INSTANCE = new NameTable();
    /**
     * -1 means not computed yet, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first runs; after that the cached value is returned even if
     * names later changes.
     */
    public int memoizedSize = -1;
    public final ByteSequence unknownFields;
    public List<NameTable.Name> names;

    static {
        DEFAULT_INSTANCE.names = Collections.emptyList();
    }

    /**
     * Leaves names unset; buildPartial assigns it right after construction.
     */
    public NameTable(GeneratedMessage.MessageBuilder builder, InitMarker marker) {
        super(builder);
        unknownFields = builder.unknownFields;
    }

    @Override
    public ProtoMessage.BuilderApi toBuilder() {
        NameTable.Builder builder = new NameTable.Builder();
        builder.merge(this);
        return builder;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < names.size(); index++) {
            // Each entry becomes a length-delimited field 1, so an empty list adds nothing and
            // only the unknown bytes count.
            total += CodedOutput.computeMessageSize(1, names.get(index));
        }
        return this.memoizedSize = unknownFields.size() + total;
    }

    @Override
    public ProtoMessage.BuilderApi newBuilderForType() {
        return new NameTable.Builder();
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        // Fills memoizedSize before any bytes are written.
        getSerializedSize();
        for (int index = 0; index < names.size(); index++) {
            output.writeMessage(1, names.get(index));
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // The table is initialized only if every Name is, which means each one has nameIndex. Both
        // outcomes are cached.
        for (int index = 0; index < names.size(); index++) {
            if (!names.get(index).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public NameTable() {
        unknownFields = ByteSequence.EMPTY;
    }

    public NameTable(CodedInput input, ExtensionRegistry registry, InitMarker marker) throws InvalidMessageException {
        // Starts with the shared empty list and switches to a private ArrayList on the first
        // entry; bit 1 of mutableBits records that switch.
        this.names = Collections.emptyList();
        ByteSequence.Output unknownBytes = ByteSequence.newOutput();
        // Skipped fields are copied into unknownBytes through this output.
        CodedOutput unknownOutput = CodedOutput.newInstance(unknownBytes, 1);
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 10 is field 1 with wire type 2, that is, one nested length-delimited
                        // Name.
                        if (tag == 10) {
                            if ((mutableBits & 1) != 1) {
                                this.names = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            this.names.add(input.readMessage(NameTable.Name.PARSER, registry));
                            continue;
                        }
                        // Any other tag is copied into unknownOutput. A false return ends the loop
                        // just as tag 0 does.
                        if (input.skipField(tag, unknownOutput)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidMessageException ex) {
                    // Attaching the partial message lets Builder.mergeFrom keep the entries read
                    // before the error.
                    ex.unfinishedMessage = this;
                    throw ex;
                } catch (IOException ex) {
                    InvalidMessageException wrapped = new InvalidMessageException(ex.getMessage());
                    wrapped.unfinishedMessage = this;
                    throw wrapped;
                }
            } catch (Throwable ex) {
                if ((mutableBits & 1) == 1) {
                    this.names = Collections.unmodifiableList(this.names);
                }
                try {
                    unknownOutput.flush();
                } catch (IOException flushError) {
                    // a failed flush keeps whatever was written
                } finally {
                    unknownFields = unknownBytes.toByteSequence();
                }
                throw ex;
            }
        }
        // The list is frozen only if an ArrayList was created; otherwise it is still the shared
        // empty list.
        if ((mutableBits & 1) == 1) {
            this.names = Collections.unmodifiableList(this.names);
        }
        try {
            unknownOutput.flush();
        } catch (IOException flushError) {
            // a failed flush keeps whatever was written
        } finally {
            unknownFields = unknownBytes.toByteSequence();
        }
    }

    public static final class Builder extends GeneratedMessage.MessageBuilder implements MessageOrBuilder {
        /**
         * Bit 1 set means names is this builder's own ArrayList and can be appended to. Clear
         * means the list may be shared with a message.
         */
        public int bitField;
        public List<NameTable.Name> names = Collections.emptyList();

        @Override
        public AbstractProtoMessage.AbstractBuilder mergeFromInput(CodedInput input, ExtensionRegistry registry) throws IOException {
            mergeFrom(input, registry);
            return this;
        }

        /**
         * Throws MissingFieldsException when any Name lacks nameIndex.
         */
        @Override
        public ProtoMessage build() {
            NameTable table = buildPartial();
            if (!table.isInitialized()) {
                throw new MissingFieldsException();
            }
            return table;
        }

        @Override
        public ProtoMessage.BuilderApi mergeFromCoded(CodedInput input, ExtensionRegistry registry) throws IOException {
            mergeFrom(input, registry);
            return this;
        }

        /**
         * Copies through buildPartial, which also freezes this builder's list. Both builders then
         * share that list until one of them merges, which makes a copy.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            NameTable.Builder builder = new NameTable.Builder();
            builder.merge(buildPartial());
            return builder;
        }

        @Override
        public GeneratedMessage.MessageBuilder copyBuilder() {
            NameTable.Builder builder = new NameTable.Builder();
            builder.merge(buildPartial());
            return builder;
        }

        @Override
        public GeneratedMessage.MessageBuilder mergeMessage(GeneratedMessage message) {
            merge((NameTable) message);
            return this;
        }

        /**
         * Hands the current list to the message and clears bit 1, so a later merge copies the list
         * instead of appending to one the message now holds.
         */
        public NameTable buildPartial() {
            NameTable table = new NameTable(this, null);
            if ((bitField & 1) == 1) {
                names = Collections.unmodifiableList(names);
                bitField &= ~1;
            }
            table.names = names;
            return table;
        }

        /**
         * Example: a builder holding [a] merged with a table holding [b,c] copies its shared list
         * into a new ArrayList, sets bit 1 and appends, giving [a,b,c]. A builder with an empty
         * list simply adopts the table's list.
         */
        public NameTable.Builder merge(NameTable table) {
            if (table == NameTable.DEFAULT_INSTANCE) {
                return this;
            }
            if (!table.names.isEmpty()) {
                if (names.isEmpty()) {
                    names = table.names;
                    bitField &= ~1;
                } else {
                    if ((bitField & 1) != 1) {
                        names = new ArrayList<>(names);
                        bitField |= 1;
                    }
                    names.addAll(table.names);
                }
            }
            // Unknown bytes are concatenated, so repeated merges keep every copy.
            unknownFields = unknownFields.concat(table.unknownFields);
            return this;
        }

        /**
         * On a parse error, whatever was read is still merged before the exception propagates. A
         * successful parse appends its names to the ones already present.
         */
        public NameTable.Builder mergeFrom(CodedInput input, ExtensionRegistry registry) throws IOException {
            NameTable partial = null;
            NameTable parsed;
            try {
                try {
                    parsed = NameTable.PARSER.parsePartialFrom(input, registry);
                } catch (InvalidMessageException ex) {
                    partial = (NameTable) ex.unfinishedMessage;
                    throw ex;
                }
            } catch (Throwable ex) {
                if (partial != null) {
                    merge(partial);
                }
                throw ex;
            }
            if (parsed != null) {
                merge(parsed);
            }
            return this;
        }
    }

    public static final class Name extends GeneratedMessage implements MessageOrBuilder {
        public static MessageParser<NameTable.Name> PARSER = new BaseParser() {
            @Override
            public Object parsePartialFrom(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
                return new NameTable.Name(input, registry, null);
            }
        };
        /**
         * The static block sets the defaults parentIndex -1, nameIndex 0 and kind PACKAGE, with no
         * presence bits set.
         */
        public static final NameTable.Name DEFAULT_INSTANCE = new NameTable.Name();
        public byte memoizedIsInitialized = -1;
        public int memoizedSize = -1;
        public final ByteSequence unknownFields;
        public int parentIndex;
        public int nameIndex;
        public Kind kind;
        /**
         * Presence bits: 1 for parentIndex, 2 for nameIndex, 4 for kind. Only fields whose bit is
         * set are sized and written.
         */
        public int bitField;

        static {
            DEFAULT_INSTANCE.parentIndex = -1;
            DEFAULT_INSTANCE.nameIndex = 0;
            DEFAULT_INSTANCE.kind = Kind.PACKAGE;
        }

        public Name(GeneratedMessage.MessageBuilder builder, InitMarker marker) {
            super(builder);
            unknownFields = builder.unknownFields;
        }

        @Override
        public ProtoMessage.BuilderApi toBuilder() {
            NameTable.Name.Builder builder = new NameTable.Name.Builder();
            builder.merge(this);
            return builder;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if ((bitField & 1) == 1) {
                total += CodedOutput.computeInt32Size(1, parentIndex);
            }
            if ((bitField & 2) == 2) {
                total += CodedOutput.computeInt32Size(2, nameIndex);
            }
            if ((bitField & 4) == 4) {
                // The enum is written by its numeric value, not by its ordinal.
                total += CodedOutput.computeEnumSize(3, kind.value);
            }
            return this.memoizedSize = unknownFields.size() + total;
        }

        @Override
        public ProtoMessage.BuilderApi newBuilderForType() {
            return new NameTable.Name.Builder();
        }

        @Override
        public void writeTo(CodedOutput output) throws IOException {
            getSerializedSize();
            if ((bitField & 1) == 1) {
                output.writeInt32(1, parentIndex);
            }
            if ((bitField & 2) == 2) {
                output.writeInt32(2, nameIndex);
            }
            if ((bitField & 4) == 4) {
                output.writeEnum(3, kind.value);
            }
            output.writeRawBytes(this.unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            // field 2 is required
            if ((bitField & 2) != 2) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Name() {
            unknownFields = ByteSequence.EMPTY;
        }

        public Name(CodedInput input, ExtensionRegistry registry, InitMarker marker) throws InvalidMessageException {
            parentIndex = -1;
            boolean done = false;
            nameIndex = 0;
            kind = Kind.PACKAGE;
            ByteSequence.Output unknownBytes = ByteSequence.newOutput();
            CodedOutput unknownOutput = CodedOutput.newInstance(unknownBytes, 1);
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type.
                            if (tag == 8) {
                                this.bitField |= 1;
                                parentIndex = input.readVarint();
                                continue;
                            }
                            if (tag == 16) {
                                this.bitField |= 2;
                                nameIndex = input.readVarint();
                                continue;
                            }
                            if (tag == 24) {
                                int number = input.readVarint();
                                // forNumber returns null for anything outside 0 to 2. For example,
                                // 7 is re-encoded into unknownFields, kind stays PACKAGE and bit 4
                                // stays clear.
                                Kind parsedKind = Kind.forNumber(number);
                                if (parsedKind == null) {
                                    // unknown enum values are kept as unknown fields
                                    unknownOutput.writeRawVarint32(tag);
                                    unknownOutput.writeRawVarint32(number);
                                    continue;
                                }
                                this.bitField |= 4;
                                kind = parsedKind;
                                continue;
                            }
                            if (input.skipField(tag, unknownOutput)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidMessageException ex) {
                        ex.unfinishedMessage = this;
                        throw ex;
                    } catch (IOException ex) {
                        InvalidMessageException wrapped = new InvalidMessageException(ex.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw wrapped;
                    }
                } catch (Throwable ex) {
                    try {
                        unknownOutput.flush();
                    } catch (IOException flushError) {
                        // a failed flush keeps whatever was written
                    } finally {
                        unknownFields = unknownBytes.toByteSequence();
                    }
                    throw ex;
                }
            }
            try {
                unknownOutput.flush();
            } catch (IOException flushError) {
                // a failed flush keeps whatever was written
            } finally {
                unknownFields = unknownBytes.toByteSequence();
            }
        }

        public static final class Builder extends GeneratedMessage.MessageBuilder implements MessageOrBuilder {
            public int bitField;
            public int nameIndex;
            /**
             * Same default as the message, so a Name built without parentIndex still carries -1.
             */
            public int parentIndex = -1;
            public Kind kind = Kind.PACKAGE;

            @Override
            public AbstractProtoMessage.AbstractBuilder mergeFromInput(CodedInput input, ExtensionRegistry registry) throws IOException {
                mergeFrom(input, registry);
                return this;
            }

            @Override
            public ProtoMessage build() {
                NameTable.Name name = buildPartial();
                if (!name.isInitialized()) {
                    throw new MissingFieldsException();
                }
                return name;
            }

            @Override
            public ProtoMessage.BuilderApi mergeFromCoded(CodedInput input, ExtensionRegistry registry) throws IOException {
                mergeFrom(input, registry);
                return this;
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                NameTable.Name.Builder builder = new NameTable.Name.Builder();
                builder.merge(buildPartial());
                return builder;
            }

            @Override
            public GeneratedMessage.MessageBuilder copyBuilder() {
                NameTable.Name.Builder builder = new NameTable.Name.Builder();
                builder.merge(buildPartial());
                return builder;
            }

            @Override
            public GeneratedMessage.MessageBuilder mergeMessage(GeneratedMessage message) {
                merge((NameTable.Name) message);
                return this;
            }

            /**
             * Bit 1 starts set and is cleared if parentIndex was never set. Example: a builder
             * with only nameIndex set (bitField 2) yields toBits 2, so writeTo emits only field 2,
             * although parentIndex -1 and kind PACKAGE are still copied as values.
             */
            public NameTable.Name buildPartial() {
                NameTable.Name name = new NameTable.Name(this, null);
                int fromBits = this.bitField;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                name.parentIndex = parentIndex;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                name.nameIndex = nameIndex;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                name.kind = kind;
                name.bitField = toBits;
                return name;
            }

            /**
             * Only fields present in the other message overwrite this builder's values and mark
             * them present. Absent fields leave the existing values and bits alone.
             */
            public NameTable.Name.Builder merge(NameTable.Name name) {
                if (name == NameTable.Name.DEFAULT_INSTANCE) {
                    return this;
                }
                int bits = name.bitField;
                if ((bits & 1) == 1) {
                    int otherParent = name.parentIndex;
                    bitField |= 1;
                    parentIndex = otherParent;
                }
                if ((bits & 2) == 2) {
                    int otherName = name.nameIndex;
                    bitField |= 2;
                    this.nameIndex = otherName;
                }
                if ((bits & 4) == 4) {
                    Kind otherKind = name.kind;
                    Objects.requireNonNull(otherKind);
                    bitField |= 4;
                    this.kind = otherKind;
                }
                unknownFields = unknownFields.concat(name.unknownFields);
                return this;
            }

            public NameTable.Name.Builder mergeFrom(CodedInput input, ExtensionRegistry registry) throws IOException {
                NameTable.Name partial = null;
                NameTable.Name parsed;
                try {
                    try {
                        parsed = NameTable.Name.PARSER.parsePartialFrom(input, registry);
                    } catch (InvalidMessageException ex) {
                        partial = (NameTable.Name) ex.unfinishedMessage;
                        throw ex;
                    }
                } catch (Throwable ex) {
                    if (partial != null) {
                        merge(partial);
                    }
                    throw ex;
                }
                if (parsed != null) {
                    merge(parsed);
                }
                return this;
            }
        }

        /**
         * Numbers 0 to 2 are the wire values; forNumber gives null for any other number so the
         * parser can keep it as an unknown field.
         */
        public enum Kind implements ProtoEnums.Numbered {
            CLASS(0),
            PACKAGE(1),
            LOCAL(2);

            public final int value;

            Kind(int value) {
                this.value = value;
            }

            public static Kind forNumber(int number) {
                switch (number) {
                    case 0: return CLASS;
                    case 1: return PACKAGE;
                    case 2: return LOCAL;
                    default: return null;
                }
            }

            @Override
            public final int getNumber() {
                return value;
            }
        }
    }
}
