/*
 * Protocol buffer message with two int32 fields that isInitialized requires (1 and 2), a flag (3),
 * an enum (4), a repeated message list (5), a repeated int32 list (6) and extensions. The parsing
 * constructor reads the wire format tag by tag, records presence in bitField0 and keeps
 * unrecognised data in unknownFields. getSerializedSize fills caches that writeTo relies on. The
 * Builder merges messages or parsed input and builds new instances, and it shares a list with a
 * built message only after making that list unmodifiable.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class StreamInfo extends AbstractExtendableMessage.ExtendableMessageBase<StreamInfo> {
    public static final StreamInfo DEFAULT_INSTANCE;
    /**
     * Builds each message through the parsing constructor, so any parse error carries the partly
     * read message.
     */
    public static final ParserFactory PARSER = new ParserFactory() {
        @Override
        public final Object parse(CodedInputStream codedInputStream, HandlerRegistry handlerRegistry) throws InvalidProtocolBufferException {
            return new StreamInfo(codedInputStream, handlerRegistry);
        }
    };
    /**
     * Presence bits are 1 for url, 2 for index, 4 for enabled and 8 for level. writeTo writes a
     * scalar only when its bit is on.
     */
    public int bitField0;
    public List<Integer> codes;
    public boolean enabled;
    public Direction level;
    public int index;
    public List<StreamItem> livePauseID;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized;
    /**
     * Holds -1 until getSerializedSize first runs.
     */
    public int memoizedSize;
    /**
     * Byte length of the packed codes payload, which writeTo uses as the length prefix. It is
     * filled by getSerializedSize.
     */
    public int packedSizeCache;
    /**
     * Bytes of fields this message does not recognise, written back unchanged after all known
     * fields.
     */
    public final ByteString unknownFields;
    public int url;

    /**
     * getNumber returns the second constructor argument as the wire number.
     */
    public enum Direction implements EnumSupport.Numbered {
        IN(0, 0),
        OUT(1, 1),
        INV(2, 2);

        private static EnumSupport.NumberedHolder<Direction> internalValueMap = new EnumSupport.NumberedHolder<Direction>() {
        };
        private final int value;

        Direction(int i, int i2) {
            this.value = i2;
        }

        /**
         * Any number outside 0 to 2 gives null, which the parser treats as an unknown value.
         */
        public static Direction valueOf(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return null;
                    }
                    return INV;
                }
                return OUT;
            }
            return IN;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Each tag is the field number shifted left three bits plus the wire type. So 8, 16, 24 and 32
     * are fields 1 to 4 as varints, 42 is field 5 length-delimited, 48 is field 6 as a single
     * varint and 50 is field 6 packed.
     */
    public StreamInfo(CodedInputStream codedInputStream, HandlerRegistry handlerRegistry) throws InvalidProtocolBufferException {
        this.packedSizeCache = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.url = 0;
        this.index = 0;
        this.enabled = false;
        // Absent fields keep these defaults: 0, false, INV and empty immutable lists.
        this.level = Direction.INV;
        this.livePauseID = Collections.EMPTY_LIST;
        this.codes = Collections.EMPTY_LIST;
        ByteString.Output newBuilder = ByteString.newOutput();
        CodedOutputStream newInstance = CodedOutputStream.newInstance(newBuilder, 1);
        boolean z = false;
        // Local bits mark which lists this constructor allocated itself (16 for livePauseID, 32
        // for codes); only those lists are wrapped unmodifiable at the end.
        int i = 0;
        while (!z) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // A tag of 0 means the input is exhausted and ends the loop.
                    if (readTag != 0) {
                        if (readTag == 8) {
                            this.bitField0 |= 1;
                            this.url = codedInputStream.readInt32();
                        } else if (readTag == 16) {
                            this.bitField0 |= 2;
                            this.index = codedInputStream.readInt32();
                        } else if (readTag == 24) {
                            this.bitField0 |= 4;
                            // Read as a 64-bit varint, so any nonzero value counts as true; for
                            // example, 2 gives true.
                            this.enabled = codedInputStream.readInt64() != 0L;
                        } else if (readTag == 32) {
                            int readInt32 = codedInputStream.readInt32();
                            Direction valueOf = Direction.valueOf(readInt32);
                            // An unknown number is kept rather than dropped: the tag and value go
                            // into unknownFields. For example, 7 leaves level at INV with bit 8
                            // unset but is still written back later.
                            if (valueOf == null) {
                                newInstance.writeRawVarint32(readTag);
                                newInstance.writeRawVarint32(readInt32);
                            } else {
                                this.bitField0 |= 8;
                                this.level = valueOf;
                            }
                        } else if (readTag == 42) {
                            // The first element replaces the shared empty list with a fresh
                            // ArrayList, and later elements append to it.
                            if ((i & 16) != 16) {
                                this.livePauseID = new ArrayList<>();
                                i |= 16;
                            }
                            this.livePauseID.add(codedInputStream.readMessage(StreamItem.PARSER, handlerRegistry));
                        } else if (readTag == 48) {
                            if ((i & 32) != 32) {
                                this.codes = new ArrayList<>();
                                i |= 32;
                            }
                            this.codes.add(Integer.valueOf(codedInputStream.readInt32()));
                        } else if (readTag == 50) {
                            // The length prefix limits reading to this field's bytes, and values
                            // are read until that limit. popLimit then restores the outer limit. A
                            // zero-length block allocates nothing.
                            int pushLimit = codedInputStream.pushLimit(codedInputStream.readInt32());
                            if ((i & 32) != 32 && codedInputStream.getBytesUntilLimit() > 0) {
                                this.codes = new ArrayList<>();
                                i |= 32;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.codes.add(Integer.valueOf(codedInputStream.readInt32()));
                            }
                            codedInputStream.popLimit(pushLimit);
                        } else if (!parseUnknownField(codedInputStream, newInstance, handlerRegistry, readTag)) {
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly built message travels on the exception, so callers can merge what
                    // was read.
                    e.setUnfinishedMessage(this);
                    throw e;
                } catch (IOException e2) {
                    // Other I/O failures become InvalidProtocolBufferException carrying the same
                    // partial message.
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                    invalidProtocolBufferException.setUnfinishedMessage(this);
                    throw invalidProtocolBufferException;
                }
            } catch (Throwable th) {
                // On any failure, the same finishing steps as a normal end run before rethrowing,
                // so the partial message also has unmodifiable lists and its unknown bytes set.
                if ((i & 16) == 16) {
                    this.livePauseID = Collections.unmodifiableList(this.livePauseID);
                }
                if ((i & 32) == 32) {
                    this.codes = Collections.unmodifiableList(this.codes);
                }
                try {
                    // A flush failure is ignored, and unknownFields takes whatever reached the
                    // buffer.
                    newInstance.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = newBuilder.toByteString();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        if ((i & 16) == 16) {
            this.livePauseID = Collections.unmodifiableList(this.livePauseID);
        }
        if ((i & 32) == 32) {
            this.codes = Collections.unmodifiableList(this.codes);
        }
        try {
            newInstance.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = newBuilder.toByteString();
        }
        makeExtensionsImmutable();
    }

    static {
        // The int constructor sets only the caches and empty unknown bytes, so the default values
        // are assigned here. No presence bits are set.
        StreamInfo streamInfo = new StreamInfo(0);
        DEFAULT_INSTANCE = streamInfo;
        streamInfo.url = 0;
        streamInfo.index = 0;
        streamInfo.enabled = false;
        streamInfo.level = Direction.INV;
        List list = Collections.EMPTY_LIST;
        streamInfo.livePauseID = list;
        streamInfo.codes = list;
    }

    /**
     * buildPartial fills in the field values and presence bits after this runs.
     */
    public StreamInfo(Builder builder) {
        super(builder);
        this.packedSizeCache = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public StreamInfo(int i) {
        this.packedSizeCache = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public StreamInfo() {
        throw null;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Runs first so that packedSizeCache holds the codes payload length before it is written
        // below; on a fresh message it would otherwise still be -1.
        getSerializedSize();
        AbstractExtendableMessage.ExtendableMessageBase.ExtensionWriter newExtensionWriter = new AbstractExtendableMessage.ExtendableMessageBase.ExtensionWriter();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt32(1, this.url);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeInt32(2, this.index);
        }
        if ((this.bitField0 & 4) == 4) {
            // A bool varint of 0 or 1 fits in one byte, so it is written as the tag followed by
            // one raw byte.
            int enabledValue = this.enabled ? 1 : 0;
            codedOutputStream.writeTag(3, 0);
            codedOutputStream.writeRawByte(enabledValue);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutputStream.writeEnum(4, this.level.getNumber());
        }
        int i = 0;
        for (int i2 = 0; i2 < this.livePauseID.size(); i2++) {
            codedOutputStream.writeMessage(5, this.livePauseID.get(i2));
        }
        // A non-empty codes list is written packed: raw tag 50, the byte length, then each value
        // without a tag. This holds even if the values were read unpacked with tag 48.
        if (this.codes.size() > 0) {
            codedOutputStream.writeRawVarint32(50);
            codedOutputStream.writeRawVarint32(this.packedSizeCache);
        }
        while (i < this.codes.size()) {
            codedOutputStream.writeInt32NoTag(this.codes.get(i).intValue());
            i++;
        }
        // Extensions with field numbers below 1000 come next, then the preserved unknown bytes.
        newExtensionWriter.writeUntil(1000, codedOutputStream);
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        // After the first call, the stored total is returned, so field values must not change
        // after that call.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = (this.bitField0 & 1) == 1 ? CodedOutputStream.computeInt32Size(1, this.url) : 0;
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.index);
        }
        if ((this.bitField0 & 4) == 4) {
            // Field 3 adds its tag size plus one byte for the 0 or 1 value.
            size += CodedOutputStream.computeTagSize(3) + 1;
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeEnumSize(4, this.level.getNumber());
        }
        for (int i2 = 0; i2 < this.livePauseID.size(); i2++) {
            size += CodedOutputStream.computeMessageSize(5, this.livePauseID.get(i2));
        }
        int i3 = 0;
        // Each code costs its varint size: codes 1 and 300 take 1 and 2 bytes, 3 in all. A
        // negative int32 takes 10 bytes.
        for (int i4 = 0; i4 < this.codes.size(); i4++) {
            i3 += CodedOutputStream.computeInt32SizeNoTag(this.codes.get(i4).intValue());
        }
        int i5 = size + i3;
        // A non-empty list adds one byte for tag 50 plus the varint size of the payload length, so
        // the example above totals 5 bytes.
        if (!this.codes.isEmpty()) {
            i5 = i5 + 1 + CodedOutputStream.computeInt32SizeNoTag(i3);
        }
        this.packedSizeCache = i3;
        int extensionsSerializedSize = extensionsSerializedSize() + i5;
        // The total also counts extensions and the preserved unknown bytes.
        this.memoizedSize = extensionsSerializedSize + this.unknownFields.size();
        return this.memoizedSize;
    }

    @Override
    public final boolean isInitialized() {
        // The answer is cached after the first full check.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Both url and index must be present, every livePauseID message must itself be
        // initialized, and so must the extensions.
        if ((this.bitField0 & 1) != 1) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if ((this.bitField0 & 2) != 2) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            for (int i = 0; i < this.livePauseID.size(); i++) {
                if (!this.livePauseID.get(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            if (!extensionsInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public final MessageType.MessageBuilderType newBuilderForType() {
        return new Builder();
    }

    @Override
    public final MessageType.MessageBuilderType toBuilder() {
        // Copies this message into a fresh builder through the same merge that parsing uses.
        Builder builder = new Builder();
        builder.mergeStreamInfo(this);
        return builder;
    }

    @Override
    public final MessageType getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends AbstractExtendableMessage.ExtendableBuilder {
        /**
         * Presence bits 1 to 8 mirror the message. Bit 16 or 32 means this builder owns a private
         * mutable ArrayList for livePauseID or codes and may append to it directly.
         */
        public int bitField0;
        public int url;
        public int index;
        public boolean enabled;
        public Direction level = Direction.INV;
        public List<StreamItem> livePauseID = Collections.EMPTY_LIST;
        public List<Integer> codes = Collections.EMPTY_LIST;

        @Override
        public final MessageType.MessageBuilderType mergeFrom(CodedInputStream codedInputStream, HandlerRegistry handlerRegistry) throws IOException {
            // Parses a whole message from the stream and merges it into this builder.
            parsePartialFrom(codedInputStream, handlerRegistry);
            return this;
        }

        @Override
        public final MessageType build() {
            StreamInfo buildPartial = buildPartial();
            // Throws UninitializedMessageException when isInitialized is false, for example when
            // url or index was never set.
            if (!buildPartial.isInitialized()) {
                throw new UninitializedMessageException(buildPartial);
            }
            return buildPartial;
        }

        @Override
        public final AbstractMessage.AbstractBuilder mergePartialFrom(CodedInputStream codedInputStream, HandlerRegistry handlerRegistry) throws IOException {
            parsePartialFrom(codedInputStream, handlerRegistry);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Goes through buildPartial, which also makes this builder's lists unmodifiable, so
            // the clone and this builder each copy before their next append.
            Builder builder = new Builder();
            builder.mergeStreamInfo(buildPartial());
            return builder;
        }

        @Override
        public final AbstractExtendableMessage.ExtendableBuilderBase copyBuilder() {
            Builder builder = new Builder();
            builder.mergeStreamInfo(buildPartial());
            return builder;
        }

        @Override
        public final AbstractExtendableMessage.ExtendableBuilderBase mergeFromMessage(AbstractExtendableMessage abstractExtendableMessage) {
            mergeStreamInfo((StreamInfo) abstractExtendableMessage);
            return this;
        }

        public final StreamInfo buildPartial() {
            StreamInfo streamInfo = new StreamInfo(this);
            // Presence bits are translated one by one, while values are copied even when unset.
            // For example, builder bits 1, 2, 16 and 32 give a message bitField0 of 3.
            int i = this.bitField0;
            int i2 = 1;
            if ((i & 1) != 1) {
                i2 = 0;
            }
            streamInfo.url = this.url;
            if ((i & 2) == 2) {
                i2 |= 2;
            }
            streamInfo.index = this.index;
            if ((i & 4) == 4) {
                i2 |= 4;
            }
            streamInfo.enabled = this.enabled;
            if ((i & 8) == 8) {
                i2 |= 8;
            }
            streamInfo.level = this.level;
            // An owned list is wrapped unmodifiable and its ownership bit is cleared. A later
            // merge into this builder then copies it instead of changing the built message's list.
            if ((i & 16) == 16) {
                this.livePauseID = Collections.unmodifiableList(this.livePauseID);
                this.bitField0 &= -17;
            }
            streamInfo.livePauseID = this.livePauseID;
            if ((this.bitField0 & 32) == 32) {
                this.codes = Collections.unmodifiableList(this.codes);
                this.bitField0 &= -33;
            }
            streamInfo.codes = this.codes;
            streamInfo.bitField0 = i2;
            return streamInfo;
        }

        public final void mergeStreamInfo(StreamInfo streamInfo) {
            // Merging the default instance changes nothing.
            if (streamInfo == StreamInfo.DEFAULT_INSTANCE) {
                return;
            }
            // Scalars set in the other message overwrite this builder's values; unset ones leave
            // them unchanged.
            if ((streamInfo.bitField0 & 1) == 1) {
                int i = streamInfo.url;
                this.bitField0 |= 1;
                this.url = i;
            }
            if ((streamInfo.bitField0 & 2) == 2) {
                int i2 = streamInfo.index;
                this.bitField0 |= 2;
                this.index = i2;
            }
            if ((streamInfo.bitField0 & 4) == 4) {
                boolean z = streamInfo.enabled;
                this.bitField0 |= 4;
                this.enabled = z;
            }
            if ((streamInfo.bitField0 & 8) == 8) {
                Direction direction = streamInfo.level;
                // A level marked as set but null throws NullPointerException.
                if (direction != null) {
                    this.bitField0 |= 8;
                    this.level = direction;
                } else {
                    throw new NullPointerException();
                }
            }
            if (!streamInfo.livePauseID.isEmpty()) {
                // If this list is empty, the other list is adopted as is and marked not owned.
                // Otherwise it is copied into an owned ArrayList when needed and the other's
                // elements are appended; codes 1 merged with 2 and 3 give 1, 2, 3.
                if (this.livePauseID.isEmpty()) {
                    this.livePauseID = streamInfo.livePauseID;
                    this.bitField0 &= -17;
                } else {
                    if ((this.bitField0 & 16) != 16) {
                        this.livePauseID = new ArrayList<>(this.livePauseID);
                        this.bitField0 |= 16;
                    }
                    this.livePauseID.addAll(streamInfo.livePauseID);
                }
            }
            if (!streamInfo.codes.isEmpty()) {
                if (this.codes.isEmpty()) {
                    this.codes = streamInfo.codes;
                    this.bitField0 &= -33;
                } else {
                    if ((this.bitField0 & 32) != 32) {
                        this.codes = new ArrayList<>(this.codes);
                        this.bitField0 |= 32;
                    }
                    this.codes.addAll(streamInfo.codes);
                }
            }
            mergeExtensionFields(streamInfo);
            // The other message's unknown bytes are appended after this builder's own.
            this.unknownFields = this.unknownFields.concat(streamInfo.unknownFields);
        }

        public final void parsePartialFrom(CodedInputStream codedInputStream, HandlerRegistry handlerRegistry) throws IOException {
            // Holds the partly parsed message when parsing fails, so fields read before the error
            // are merged before the exception is rethrown.
            StreamInfo partial = null;
            StreamInfo parsed;
            try {
                try {
                    StreamInfo.PARSER.getClass();
                    parsed = new StreamInfo(codedInputStream, handlerRegistry);
                } catch (InvalidProtocolBufferException e) {
                    partial = (StreamInfo) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                if (partial != null) {
                    mergeStreamInfo(partial);
                }
                throw th;
            }
            mergeStreamInfo(parsed);
        }
    }
}
