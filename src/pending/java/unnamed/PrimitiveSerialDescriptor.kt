/*
 * Describes a primitive serial type that has a name and a kind but no elements. elementsCount is
 * 0, and every element query throws IllegalStateException. Equality and hashCode use both the name
 * and the kind.
 */
package unnamed

class PrimitiveSerialDescriptor(val a: String, val b: kotlinx.serialization.descriptors.PrimitiveKind) : kotlinx.serialization.descriptors.SerialDescriptor {
    override val elementsCount: Int get() = 0

    override val kind: kotlinx.serialization.descriptors.SerialKind get() = b

    override val serialName: String get() = a

    override fun getElementName(index: Int): String = a()
    override fun getElementIndex(name: String): Int = a()
    override fun getElementAnnotations(index: Int): List<Annotation> = a()
    override fun getElementDescriptor(index: Int): kotlinx.serialization.descriptors.SerialDescriptor = a()
    override fun isElementOptional(index: Int): Boolean = a()

    override fun equals(other: Any?): Boolean =
        this === other || other is PrimitiveSerialDescriptor && a == other.a && b == other.b

    /**
     * Combines the name and the kind, so descriptors with the same name but different kinds
     * usually hash differently.
     */
    override fun hashCode(): Int = a.hashCode() + 31 * b.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($a)"

    /**
     * Returns Nothing, so it can serve as the body of every element method whatever that method's
     * return type.
     */
    fun a(): Nothing = throw IllegalStateException("Primitive descriptor $a does not have elements")
}
