/*
 * Builds a fixed lookup from Kotlin classes to their serialization adapters once, on first use of
 * the object. String, primitive, primitive-array, unsigned, Unit and Nothing entries are put
 * unconditionally. Entries whose classes may be absent at runtime go through maybeRegister, which
 * skips any entry whose class cannot be loaded, so the finished table holds only what the running
 * environment provides.
 */
package unnamed

import kotlin.reflect.KClass

internal object ClassAdapterRegistry {
    val ADAPTERS: SearchResultMap<KClass<*>, SerializationAdapter<*>> =
        SearchResultMap<KClass<*>, SerializationAdapter<*>>().apply {
            put(String::class, StringSerializer)
            put(Char::class, CharSerializer)
            put(CharArray::class, CharArraySerializer)
            put(Double::class, DoubleSerializer)
            put(DoubleArray::class, DoubleArraySerializer)
            put(Float::class, FloatSerializer)
            put(FloatArray::class, FloatArraySerializer)
            put(Long::class, LongSerializer)
            put(LongArray::class, LongArraySerializer)
            put(ULong::class, ULongSerializer)
            put(Int::class, IntSerializer)
            put(IntArray::class, IntArraySerializer)
            put(UInt::class, UIntSerializer)
            put(Short::class, ShortSerializer)
            put(ShortArray::class, ShortArraySerializer)
            put(UShort::class, UShortSerializer)
            put(Byte::class, ByteSerializer)
            put(ByteArray::class, ByteArraySerializer)
            put(UByte::class, UByteSerializer)
            put(Boolean::class, BooleanSerializer)
            put(BooleanArray::class, BooleanArraySerializer)
            put(Unit::class, UnitSerializer)
            put(Nothing::class, VoidSerializer)
            // Each optional entry is wrapped on its own, so one missing class does not stop the
            // later entries from registering.
            maybeRegister { put(Instant::class, InstantSerializer) }
            maybeRegister { put(UIntArray::class, UIntArraySerializer) }
            maybeRegister { put(ULongArray::class, ULongArraySerializer) }
            maybeRegister { put(UShortArray::class, UShortArraySerializer) }
            maybeRegister { put(UByteArray::class, UByteArraySerializer) }
            maybeRegister { put(Duration::class, DurationSerializer) }
            maybeRegister { put(Uuid::class, UuidSerializer) }
        }.build()

    private inline fun SearchResultMap<KClass<*>, SerializationAdapter<*>>.maybeRegister(
        block: SearchResultMap<KClass<*>, SerializationAdapter<*>>.() -> Unit
    ) {
        // Only class-loading errors are swallowed; any other exception from put still propagates
        // and fails initialization of the object.
        try {
            block()
        } catch (e: NoClassDefFoundError) {
        } catch (e: ClassNotFoundException) {
        }
    }
}
