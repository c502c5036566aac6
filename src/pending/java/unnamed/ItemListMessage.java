/*
 * Protobuf message holding one repeated field of ItemMessage entries, field 1. The stream
 * constructor parses the items and keeps unrecognised fields as raw bytes; writeTo and
 * getSerializedSize emit and measure exactly those two parts. ItemListBuilder merges messages or
 * streams into a list that it copies only when it must mutate it. buildPartial hands that list,
 * made unmodifiable, to a new message.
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

public final class ItemListMessage
        extends AbstractExtendableMessage
        implements MessageOrBuilder {

    /**
     * Every stream parse goes through the parsing constructor. On failure, that constructor leaves
     * a partly filled message inside the thrown exception.
     */
    public static final ParserFactory PARSER = new ParserFactory() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input,
                HandlerRegistry extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ItemListMessage(input, extensionRegistry);
        }
    };

    /**
     * Shared empty instance; mergeFromMessage recognises it by identity and skips it.
     */
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    /**
     * The cached result of isInitialized: -1 means not yet checked, 0 means false and 1 means
     * true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 marks the size as not yet computed. After the first getSerializedSize call, the cached
     * value is returned without recounting.
     */
    public int memoizedSerializedSize = -1;
    public final ByteString unknownFields;

    public List<ItemMessage> items;

    static {
        // The no-arg constructor leaves items unset, so this block gives the default instance an
        // empty list.
        DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
    }

    public ItemListMessage(CodedInputStream input, HandlerRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // Bit 0 records that, during this parse, items has been replaced by a private mutable
        // ArrayList.
        int mutable_bitField0_ = 0;

        this.items = Collections.EMPTY_LIST;
        ByteString.Output unknownBuilder = ByteString.newOutput();
        // Unknown fields that get skipped are copied through this stream into unknownBuilder.
        CodedOutputStream output = CodedOutputStream.newInstance(unknownBuilder, 1);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is 1 << 3 | 2, that is, field number 1 with wire type 2.
                    case 10:
                        // Field 1: one length-delimited item of the repeated list.
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.items = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }
                        items.add((ItemMessage) input.readMessage(ItemMessage.PARSER, extensionRegistry));
                        break;
                    default:
                        // skipField returns false on an end-group tag, which ends the parse just
                        // as tag 0 does.
                        if (!input.skipField(tag, output)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e2) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2.getMessage());
            wrapped.setUnfinishedMessage(this);
            throw wrapped;
        } finally {
            // This runs on success and on failure alike, so items is frozen and unknownFields is
            // set even when parsing throws.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                output.flush();
            } catch (IOException e3) {
            } finally {
                this.unknownFields = unknownBuilder.toByteString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first caches the sizes; writeMessage needs each nested message's size
        // for its length prefix.
        getSerializedSize();
        List items = this.items;
        int size = items.size();
        // Items are written in list order, followed by the preserved unknown bytes, so a round
        // trip keeps fields the parser did not understand.
        for (int j = 0; j < size; j++) {
            ItemMessage message = (ItemMessage) items.get(j);
            output.writeMessage(1, message);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) return serializedSize;

        serializedSize = 0;
        List items = this.items;
        int size = items.size();
        for (int j = 0; j < size; j++) {
            ItemMessage message = (ItemMessage) items.get(j);
            // Each entry costs its tag, its length varint and its body. For example, a 5-byte item
            // adds 1 + 1 + 5 = 7.
            serializedSize += CodedOutputStream.computeMessageSize(1, message);
        }
        serializedSize += this.unknownFields.size();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        List items = this.items;
        int size = items.size();
        for (int j = 0; j < size; j++) {
            ItemMessage message = (ItemMessage) items.get(j);
            // A single uninitialized item makes the whole list uninitialized, and that answer is
            // cached.
            if (!message.isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageType.MessageBuilderType newBuilderForType() {
        return new ItemListBuilder();
    }

    @Override
    public final MessageType.MessageBuilderType toBuilder() {
        ItemListBuilder builder = new ItemListBuilder();
        builder.mergeFromMessage(this);
        return builder;
    }

    public ItemListMessage() {
        unknownFields = ByteString.EMPTY;
    }

    public ItemListMessage(ItemListBuilder builder) {
        super(0);
        unknownFields = builder.unknownFields;
    }

    public static final class ItemListBuilder
            extends AbstractExtendableMessage.ExtendableBuilderBase
            implements MessageOrBuilder {

        /**
         * When bit 0 is set, items is a private ArrayList that this builder may mutate. When it is
         * clear, the list may be shared and must be copied before anything is added.
         */
        public int bitField0;

        public List<ItemMessage> items = Collections.EMPTY_LIST;

        @Override
        public final MessageType.MessageBuilderType mergeFromStream(CodedInputStream input, HandlerRegistry extensionRegistry) throws IOException {
            parseAndMerge(input, extensionRegistry);
            return this;
        }

        @Override
        public final MessageType build() {
            ItemListMessage partial = buildPartial();
            boolean isInitialized = partial.isInitialized();
            if (!isInitialized) {
                // build rejects an uninitialized result; buildPartial performs no such check.
                throw new UninitializedMessageException(partial);
            }
            return partial;
        }

        @Override
        public final AbstractMessage.AbstractBuilder mergeFromInput(CodedInputStream input, HandlerRegistry extensionRegistry) throws IOException {
            parseAndMerge(input, extensionRegistry);
            return this;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            ItemListBuilder builder = new ItemListBuilder();
            // Cloning goes through buildPartial, which freezes this builder's list. Both builders
            // then share that list read-only until one of them copies it on a merge.
            builder.mergeFromMessage(buildPartial());
            return builder;
        }

        @Override
        public final AbstractExtendableMessage.ExtendableBuilderBase cloneBuilder() {
            ItemListBuilder builder = new ItemListBuilder();
            builder.mergeFromMessage(buildPartial());
            return builder;
        }

        @Override
        public final AbstractExtendableMessage.ExtendableBuilderBase mergeFrom(AbstractExtendableMessage message) {
            mergeFromMessage((ItemListMessage) message);
            return this;
        }

        public final ItemListMessage buildPartial() {
            ItemListMessage message = new ItemListMessage(this);
            // Freezing the list and clearing the bit make a later merge copy the list instead of
            // changing the one now held by the message.
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            message.items = this.items;
            return message;
        }

        public final void mergeFromMessage(ItemListMessage message) {
            if (message == ItemListMessage.DEFAULT_INSTANCE) {
                return;
            }
            if (!message.items.isEmpty()) {
                // A builder with an empty list simply takes the message's list, which is
                // unmodifiable, without copying it.
                if (this.items.isEmpty()) {
                    this.items = message.items;
                    this.bitField0 &= -2;
                } else {
                    int bitField0 = this.bitField0;
                    // The first append copies the list into an ArrayList once. For example,
                    // merging 3 items into 2 copies the 2, sets bit 0, and then adds the 3 to make
                    // 5.
                    if ((bitField0 & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        bitField0 |= 1;
                        this.bitField0 = bitField0;
                    }
                    this.items.addAll(message.items);
                }
            }
            this.unknownFields = this.unknownFields.concat(message.unknownFields);
        }

        public final void parseAndMerge(CodedInputStream input, HandlerRegistry extensionRegistry) throws IOException {
            ItemListMessage parsedMessage = null;
            try {
                parsedMessage = new ItemListMessage(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure.
                parsedMessage = (ItemListMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                // This runs on both paths: on success it merges the full message, and on failure
                // it merges the partial one if the exception carried it.
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
        }
    }
}
