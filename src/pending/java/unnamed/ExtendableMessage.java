/*
 * Protocol-buffer message with one optional enum field (field 1), plus extensions and preserved
 * unknown fields. It is read through PARSER or the stream constructor, which fill fields tag by
 * tag, and it is built or copied through the nested Builder, which merges messages field by field.
 * Size and initialization checks are computed on first use and cached, with -1 meaning not yet
 * computed. Bit 0 of bitField0 records whether the enum was present, and the enum is written or
 * merged only when that bit is set.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ExtendableMessage extends AbstractExtendableMessage.ExtendableMessageBase<ExtendableMessage> {
    public final UnknownFieldSet unknownFields;
    public int bitField0;
    public int value;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public static final ExtendableMessage DEFAULT_INSTANCE;
    public static final ParserFactory PARSER;

    static {
        // The parser just runs the stream constructor; a failure carries the partly read message
        // so callers can recover it.
        PARSER = new ParserFactory() {
            @Override
            public final Object parsePartialFrom(CodedInputStream codedInputStream, HandlerRegistry extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ExtendableMessage(codedInputStream, extensionRegistryLite);
            }
        };
        // Built with the constructor that reads nothing, so its presence bit is clear and its enum
        // field is never written.
        DEFAULT_INSTANCE = new ExtendableMessage(0);
        DEFAULT_INSTANCE.value = 0;
    }

    public ExtendableMessage(Builder builder) {
        super(builder);
        // -1 marks both caches as not yet computed.
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public ExtendableMessage(int noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    // Not meant to be called.
    public ExtendableMessage() {
        throw null;
    }

    @Override
    public final MessageType getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size when one exists; otherwise it sums the enum field (only if bit 0
        // is set), the extensions and the unknown fields, and stores the total.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int serialized = 0;
        if ((this.bitField0 & 1) == 1) {
            serialized += CodedOutputStream.computeEnumSize(1, this.value);
        }
        this.memoizedSerializedSize = this.extensionsSerializedSize() + serialized + this.unknownFields.size();
        return this.memoizedSerializedSize;
    }

    @Override
    public final boolean isInitialized() {
        // Tri-state cache: 1 and 0 are a remembered true or false, and -1 means the extensions
        // still have to be checked.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte)0;
            return false;
        }
        this.memoizedIsInitialized = (byte)1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effect of filling the size cache before any bytes are written.
        this.getSerializedSize();
        AbstractExtendableMessage.ExtendableMessageBase.ExtensionWriter extensionWriter = new AbstractExtendableMessage.ExtendableMessageBase.ExtensionWriter();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeEnum(1, this.value);
        }
        // Extensions go through the writer with 200 as its bound, after the enum field and before
        // the unknown fields.
        extensionWriter.writeUntil(200, codedOutputStream);
        codedOutputStream.r(this.unknownFields);
    }

    @Override
    public final MessageType.MessageBuilderType newBuilderForType() {
        return new Builder();
    }

    @Override
    public final MessageType.MessageBuilderType toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    public ExtendableMessage(CodedInputStream codedInputStream, HandlerRegistry extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // i serves as the done flag; the loop runs until it becomes 1.
        int i = 0;
        this.value = 0;
        UnknownFieldSet.UnknownFieldSetBuilder fieldsOutput = new UnknownFieldSet.UnknownFieldSetBuilder();
        CodedOutputStream unknownFieldsStream = CodedOutputStream.newInstance(fieldsOutput, 1);
        while (i == 0) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    // Tag 0 means the input has ended.
                    if (tag == 0) {
                        i = 1;
                        continue;
                    }
                    // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
                    if (tag == 8) {
                        this.bitField0 |= 1;
                        this.value = codedInputStream.readEnum();
                        continue;
                    }
                    // Any other tag goes to unknown-field and extension handling; a false result
                    // ends the loop and leaves the rest of the input unread.
                    if (this.parseUnknownField(codedInputStream, unknownFieldsStream, extensionRegistryLite, tag)) {
                        continue;
                    }
                    i = 1;
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message travels with the exception so a builder can still
                    // merge what was read.
                    e.setUnfinishedMessage(this);
                    throw e;
                } catch (IOException e2) {
                    // Other I/O errors are rewrapped so callers only have to handle
                    // InvalidProtocolBufferException.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2.getMessage());
                    wrapped.setUnfinishedMessage(this);
                    throw wrapped;
                }
            } catch (Throwable throwable) {
                // Even on failure, the unknown fields collected so far are built and the
                // extensions frozen before the rethrow, so the partial message attached to the
                // exception is ready to merge.
                try {
                    unknownFieldsStream.flush();
                } catch (IOException ignored) {

                } finally {
                    this.unknownFields = fieldsOutput.build();
                }
                makeExtensionsImmutable();
                throw throwable;
            }
        }
        try {
            unknownFieldsStream.flush();
        } catch (IOException ignored) {

        } finally {
            // A flush failure is ignored; the finally block still builds the unknown-field set
            // from whatever was written.
            this.unknownFields = fieldsOutput.build();
        }
        makeExtensionsImmutable();
    }

    /**
     * Mutable counterpart that gathers the enum value, its presence bit, extensions and unknown
     * fields before build.
     */
    public static final class Builder extends AbstractExtendableMessage.ExtendableBuilder {
        public int bitField0;
        public int value;

        @Override
        public final MessageType.MessageBuilderType mergeFrom(CodedInputStream input, HandlerRegistry extensionRegistryLite)
            throws IOException
        {
            this.mergeFromStream(input, extensionRegistryLite);
            return this;
        }

        @Override
        public final MessageType build() {
            // Only bit 0 reaches the message, so other bits of the builder's mask are dropped: a
            // mask of 3 becomes 1, and a mask of 2 becomes 0.
            ExtendableMessage message = new ExtendableMessage(this);
            int present = 1;
            if ((this.bitField0 & 1) != present) {
                present = 0;
            }
            message.value = this.value;
            message.bitField0 = present;
            // Throws when the extensions are not all initialized; the enum field itself never
            // blocks build.
            if (!message.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return message;
        }

        @Override
        public final AbstractMessage.AbstractBuilder mergeFromInput(CodedInputStream input, HandlerRegistry extensionRegistryLite)
            throws IOException
        {
            this.mergeFromStream(input, extensionRegistryLite);
            return this;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            // clone and copy take a snapshot of the builder into a message as build does, skip the
            // initialization check, and merge that snapshot into a fresh builder.
            ExtendableMessage message = new ExtendableMessage(this);
            int present = 1;
            if ((this.bitField0 & 1) != present) {
                present = 0;
            }
            message.value = this.value;
            message.bitField0 = present;
            builder.mergeFrom(message);
            return builder;
        }

        @Override
        public final AbstractExtendableMessage.ExtendableBuilderBase copy() {
            Builder builder = new Builder();
            ExtendableMessage message = new ExtendableMessage(this);
            int present = 1;
            if ((this.bitField0 & 1) != present) {
                present = 0;
            }
            message.value = this.value;
            message.bitField0 = present;
            builder.mergeFrom(message);
            return builder;
        }

        @Override
        public final AbstractExtendableMessage.ExtendableBuilderBase mergeFromMessage(AbstractExtendableMessage abstractExtendableMessage) {
            this.mergeFrom((ExtendableMessage)abstractExtendableMessage);
            return this;
        }

        public final void mergeFrom(ExtendableMessage message) {
            // Merging the default instance returns at once and changes nothing.
            if (message == ExtendableMessage.DEFAULT_INSTANCE) {
                return;
            }
            // A source without the presence bit leaves this builder's value untouched, so an
            // absent field never overwrites a set one.
            if ((message.bitField0 & 1) == 1) {
                int messageValue = message.value;
                this.bitField0 |= 1;
                this.value = messageValue;
            }
            this.mergeExtensionFields(message);
            // Unknown fields from both sides are combined rather than replaced.
            this.unknownFields = this.unknownFields.concat(message.unknownFields);
        }

        public final void mergeFromStream(CodedInputStream input, HandlerRegistry extensionRegistryLite) throws IOException {
            ExtendableMessage unfinished = null;
            ExtendableMessage parsed;
            try {
                try {
                    ExtendableMessage.PARSER.getClass();
                    parsed = new ExtendableMessage(input, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partly parsed message from the exception so its fields can be
                    // merged before the error is rethrown.
                    unfinished = (ExtendableMessage) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable throwable) {
                if (unfinished != null) {
                    this.mergeFrom(unfinished);
                }
                throw throwable;
            }
            // On success the whole parsed message is merged in, under the same presence rules as
            // any other merge.
            this.mergeFrom(parsed);
        }
    }
}
