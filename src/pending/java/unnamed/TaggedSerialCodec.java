/*
 * Abstract base implementing both the encoding and decoding side of a serialization format.
 * Element-level encode calls first hand the descriptor and index to pushTag and then call the
 * matching value encoder, so subclasses see a tag before every value. Element-level decode calls
 * skip pushTag and go straight to the value decoder. Structures and inline values reuse this same
 * object. Float, double, boolean, char and string decoding throw SerializationException unless a
 * subclass overrides them. The class also carries two helpers outside serialization: a
 * buffer-based factory and a work-enqueue method.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.SerializationException;

public abstract class TaggedSerialCodec implements ValueDecoder, CompositeDecoder, ValueEncoder, StructureDecoder {
    public TaggedSerialCodec() {}

    @Override
    public boolean decodeBooleanElement(CompositeDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeBoolean();
    }

    @Override
    public ValueEncoder encodeInlineElement(CompositeDescriptor descriptor, int index) {
        descriptor.getClass();
        pushTag(descriptor, index);
        // The tag is pushed for the element itself, then encodeInline gets the element's own
        // descriptor.
        return encodeInline(descriptor.elementDescriptor(index));
    }

    @Override
    public float decodeFloat() {
        throwUntypedError();
        // Never reached, since throwUntypedError always throws; it only lets the method end
        // without a return value.
        throw null;
    }

    @Override
    public long decodeLongElement(Descriptor descriptor, int index) {
        descriptor.getClass();
        return decodeLong();
    }

    @Override
    public double decodeDouble() {
        throwUntypedError();
        throw null;
    }

    @Override
    public void encodeDoubleElement(CompositeDescriptor descriptor, int index, double value) {
        descriptor.getClass();
        pushTag(descriptor, index);
        encodeDouble(value);
    }

    @Override
    public boolean decodeBoolean() {
        throwUntypedError();
        throw null;
    }

    @Override
    public char decodeChar() {
        throwUntypedError();
        throw null;
    }

    @Override
    public double decodeDoubleElement(CompositeDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeDouble();
    }

    @Override
    public short decodeShortElement(CompositeDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeShort();
    }

    @Override
    public Object decodeSerializableElement(Descriptor descriptor, int index, ValueSerializer deserializer, Object previousValue) {
        descriptor.getClass();
        deserializer.getClass();
        return decodeSerializableValue(deserializer);
    }

    @Override
    public String decodeString() {
        throwUntypedError();
        throw null;
    }

    @Override
    public boolean decodeNotNullMark() {
        // Always true here, so decodeNullableSerializableElement yields null only when a subclass
        // returns false.
        return true;
    }

    @Override
    public void encodeIntElement(int index, int value, Descriptor descriptor) {
        descriptor.getClass();
        pushTag(descriptor, index);
        encodeInt(value);
    }

    @Override
    public void encodeBooleanElement(CompositeDescriptor descriptor, int index, boolean value) {
        descriptor.getClass();
        pushTag(descriptor, index);
        encodeBoolean(value);
    }

    @Override
    public void encodeCharElement(CompositeDescriptor descriptor, int index, char value) {
        descriptor.getClass();
        pushTag(descriptor, index);
        encodeChar(value);
    }

    @Override
    public void endStructure(Descriptor descriptor) {
        descriptor.getClass();
    }

    @Override
    public CompositeDecoder beginStructure(Descriptor descriptor) {
        descriptor.getClass();
        // No new decoder is created: nested structures are read through this same object, and
        // endStructure does nothing but a null check.
        return this;
    }

    @Override
    public ValueDecoder decodeInlineElement(CompositeDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeInline(descriptor.elementDescriptor(index));
    }

    public Metadata2 fromBuffer(RequestContext rc) {
        // The payload must be non-null, positioned at 0 and backed by an array starting at offset
        // 0. Otherwise Guava throws NullPointerException or IllegalArgumentException before
        // createFromBuffer is called.
        ByteBuffer dataBytes = Preconditions.checkNotNull(rc.payload);
        Preconditions.checkArgument(dataBytes.position() == 0 && dataBytes.hasArray() && dataBytes.arrayOffset() == 0);
        return createFromBuffer(rc, dataBytes);
    }

    public void throwUntypedError() {
        // Builds the message from the runtime subclass, so the error names the concrete codec,
        // then always throws.
        Class cls = getClass();
        String message = ReflectionHelper.factory.classOf(cls) + " can't retrieve untyped values";
        throw new SerializationException(message);
    }

    @Override
    public void encodeLongElement(Descriptor descriptor, int index, long value) {
        descriptor.getClass();
        pushTag(descriptor, index);
        encodeLong(value);
    }

    public void enqueueWork(WorkItem workRequest) {
        List list = Collections.singletonList(workRequest);
        // This object must also be a WorkScheduler, or the cast throws ClassCastException. The
        // single request is then enqueued as a one-item WorkBatch.
        WorkScheduler scheduler = (WorkScheduler) this;
        if (!list.isEmpty()) {
            new WorkBatch(scheduler, list).enqueue();
            return;
        }
        Failures.raise("enqueue needs at least one WorkRequest.");
    }

    @Override
    public char decodeCharElement(CompositeDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeChar();
    }

    @Override
    public void encodeSerializableElement(Descriptor descriptor, int index, ValueSerializer serializer, Object value) {
        descriptor.getClass();
        serializer.getClass();
        pushTag(descriptor, index);
        encodeSerializableValue(serializer, value);
    }

    @Override
    public float decodeFloatElement(CompositeDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeFloat();
    }

    @Override
    public byte decodeByteElement(CompositeDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeByte();
    }

    @Override
    public String decodeStringElement(Descriptor descriptor, int index) {
        descriptor.getClass();
        return decodeString();
    }

    @Override
    public void encodeByteElement(CompositeDescriptor descriptor, int index, byte value) {
        descriptor.getClass();
        pushTag(descriptor, index);
        encodeByte(value);
    }

    @Override
    public ValueDecoder decodeInline(Descriptor descriptor) {
        descriptor.getClass();
        // Inline values are decoded by this same object, and decodeInlineElement reaches here
        // without pushing a tag.
        return this;
    }

    @Override
    public int decodeIntElement(Descriptor descriptor, int index) {
        descriptor.getClass();
        return decodeInt();
    }

    @Override
    public void encodeFloatElement(CompositeDescriptor descriptor, int index, float value) {
        descriptor.getClass();
        pushTag(descriptor, index);
        encodeFloat(value);
    }

    @Override
    public void encodeShortElement(CompositeDescriptor descriptor, int index, short value) {
        descriptor.getClass();
        pushTag(descriptor, index);
        encodeShort(value);
    }

    @Override
    public Object decodeNullableSerializableElement(Descriptor descriptor, int index, ValueSerializer deserializer, Object previousValue) {
        descriptor.getClass();
        deserializer.getClass();
        // A nullable descriptor decodes directly. A non-nullable one decodes when
        // decodeNotNullMark is true and returns null when it is false.
        if (!deserializer.getDescriptor().isNullable() && !decodeNotNullMark()) {
            return null;
        }
        return decodeSerializableValue(deserializer);
    }

    @Override
    public void encodeStringElement(Descriptor descriptor, int index, String value) {
        descriptor.getClass();
        value.getClass();
        pushTag(descriptor, index);
        encodeString(value);
    }

    @Override
    public void encodeNullableSerializableElement(Descriptor descriptor, int index, ValueSerializer serializer, Object value) {
        descriptor.getClass();
        serializer.getClass();
        pushTag(descriptor, index);
        // A nullable serializer writes nulls itself. Otherwise a null value goes to encodeNull,
        // and in every case the tag was already pushed.
        if (serializer.getDescriptor().isNullable()) {
            encodeSerializableValue(serializer, value);
            return;
        }
        if (value == null) {
            encodeNull();
            return;
        }
        encodeSerializableValue(serializer, value);
    }

    @Override
    public abstract short decodeShort();

    @Override
    public abstract void encodeShort(short value);

    @Override
    public abstract void encodeBoolean(boolean value);

    @Override
    public abstract void encodeFloat(float value);

    @Override
    public abstract void encodeChar(char value);

    @Override
    public abstract void encodeInt(int value);

    @Override
    public abstract byte decodeByte();

    @Override
    public abstract void encodeString(String value);

    public abstract Metadata2 createFromBuffer(RequestContext rc, ByteBuffer dataBytes);

    @Override
    public abstract void encodeDouble(double value);

    /**
     * Called before each encode…Element write, with the element's parent descriptor and its index.
     */
    public abstract void pushTag(Descriptor descriptor, int index);

    @Override
    public abstract void encodeByte(byte value);

    @Override
    public abstract ValueEncoder encodeInline(Descriptor descriptor);

    public abstract ValueSerializer createListSerializer(TypeRef st, List list);

    public abstract ValueSerializer createObjectSerializer(TypeRef st, Object obj);

    public abstract ValueSerializer createNamedSerializer(TypeRef st, String desc);

    /**
     * Declared to throw IOException, so callers must handle it.
     */
    public abstract void writeRawBytes(int displayMessageId, int callerType, byte[] data) throws IOException;

    @Override
    public abstract int decodeInt();

    @Override
    public abstract long decodeLong();

    @Override
    public abstract void encodeLong(long value);

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public TaggedSerialCodec(int unused) {}
}
