/*
 * Declares reads of single elements from a described structure, each addressed by a descriptor and
 * an element index. The typed methods each return one primitive, char or String, and readInline
 * returns a further reader for one element. readSerializable and readValue hand decoding to a
 * deserializer along with the previously held value. nextIndex reports the next index to read,
 * module exposes the reader module in use, and finish takes the structure's descriptor.
 */
package unnamed

interface CompositeDecoder {
    fun readBoolean(descriptor: ElementDescriptor, index: Int): Boolean

    fun readLong(descriptor: StructureDescriptor, index: Int): Long

    /**
     * Returns the next index to read from [descriptor].
     */
    fun nextIndex(descriptor: StructureDescriptor): Int

    fun readDouble(descriptor: ElementDescriptor, index: Int): Double

    fun readShort(descriptor: ElementDescriptor, index: Int): Short

    fun <T> readSerializable(descriptor: StructureDescriptor, index: Int, deserializer: ValueDeserializer, previousValue: T): T

    fun finish(descriptor: StructureDescriptor)

    fun module(): ReaderModule

    fun readInline(descriptor: ElementDescriptor, index: Int): InlineReader

    fun readChar(descriptor: ElementDescriptor, index: Int): Char

    fun readFloat(descriptor: ElementDescriptor, index: Int): Float

    fun readBytes(descriptor: ElementDescriptor, index: Int): Byte

    fun readString(descriptor: StructureDescriptor, index: Int): String

    fun readInt(descriptor: StructureDescriptor, index: Int): Int

    fun readValue(descriptor: StructureDescriptor, index: Int, deserializer: ValueDeserializer, previousValue: Any?): Any?
}
