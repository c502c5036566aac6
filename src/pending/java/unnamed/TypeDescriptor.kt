/*
 * Models type descriptors as primitive, object and array descriptors. toString is final and
 * delegates to TypeDescriptorFormatter, so every subclass prints through one formatter. The
 * companion keeps one shared PrimitiveDescriptor for each listed sort.
 */
package unnamed

/**
 * A type descriptor with a human-readable representation.
 */
abstract class TypeDescriptor {
    final override fun toString(): String {
        return TypeDescriptorFormatter.format(this)
    }

    /**
     * A primitive type.
     */
    class PrimitiveDescriptor internal constructor(
        val sort: TypeSort
    ) : TypeDescriptor()

    /**
     * An object type.
     */
    class ObjectDescriptor internal constructor(
        val className: String
    ) : TypeDescriptor()

    /**
     * An array type.
     */
    class ArrayDescriptor internal constructor(
        val elementType: TypeDescriptor
    ) : TypeDescriptor()

    /**
     * The constructors are internal, so code outside the module gets primitives only from these
     * shared instances. Arrays nest, so int[][] is ArrayDescriptor(ArrayDescriptor(INT_TYPE)).
     */
    companion object {
        val BOOLEAN_TYPE = PrimitiveDescriptor(TypeSort.BOOLEAN)
        val CHAR_TYPE = PrimitiveDescriptor(TypeSort.CHAR)
        val BYTE_TYPE = PrimitiveDescriptor(TypeSort.BYTE)
        val SHORT_TYPE = PrimitiveDescriptor(TypeSort.SHORT)
        val INT_TYPE = PrimitiveDescriptor(TypeSort.INT)
        val FLOAT_TYPE = PrimitiveDescriptor(TypeSort.FLOAT)
        val LONG_TYPE = PrimitiveDescriptor(TypeSort.LONG)
        val DOUBLE_TYPE = PrimitiveDescriptor(TypeSort.DOUBLE)
    }
}
