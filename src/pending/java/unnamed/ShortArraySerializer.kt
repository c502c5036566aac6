/*
 * Serializes ShortArray values one element at a time through ShortSerializer's descriptor.
 * Decoding goes into a growable ShortArrayBuilder, which receives one short per index.
 */
package unnamed

/**
 * Specialized serializer for [ShortArray].
 */
public object ShortArraySerializer : ArraySerializer<ShortArrayBuilder>(ShortSerializer) {
    override fun sizeOf(o: Any): Int {
        return (o as ShortArray).size
    }

    override fun readElement(reader: CompositeDecoder, i: Int, o: Any) {
        val builder = o as ShortArrayBuilder
        val value = reader.readShort(descriptor, i)
        // The builder is checked before writing. The value is stored at builder.size, which then
        // grows by one.
        ArrayBuilderUtils.checkUnsealed(builder)
        builder.elements[builder.size++] = value
    }

    override fun toBuilder(o: Any): Any {
        val obj = o as ShortArray
        val builder = ShortArrayBuilder()
        builder.elements = obj
        builder.size = obj.size
        // The builder starts out with the given array's elements and size, and capacity for 10 is
        // requested.
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): Any {
        return ShortArray(0)
    }

    override fun writeContents(writer: ValueWriter2, o: Any, i: Int) {
        val obj = o as ShortArray
        // Writes only the first i elements.
        for (i2 in 0 until i) {
            writer.writeShort(descriptor, i2, obj[i2])
        }
    }
}
