package unnamed

/**
 * Primitive descriptor with zero elements. Every element query throws IllegalStateException.
 */
class k2a(val a: String, val b: h2a) : kxb {
    override fun d(): Int = 0

    override fun e(): qxb = b

    override fun i(): String = a

    override fun f(index: Int): String = a()
    override fun c(name: String): Int = a()
    override fun g(index: Int): List<Annotation> = a()
    override fun h(index: Int): kxb = a()
    override fun j(index: Int): Boolean = a()

    /**
     * Two descriptors are equal only when both name and kind match, and the hash uses the same
     * pair.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is k2a && a == other.a && b == other.b

    override fun hashCode(): Int = a.hashCode() + 31 * b.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($a)"

    fun a(): Nothing = throw IllegalStateException("Primitive descriptor $a does not have elements")
}
