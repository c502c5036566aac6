/*
 * Wraps a Java class. Two wrappers are equal, and have equal hashes, exactly when they wrap the
 * same Class.
 */
package unnamed

class JavaClassWrapper(override val jClass: Class<*>, name: String) : ComponentClassProvider {

    override fun equals(other: Any?): Boolean =
        other is JavaClassWrapper && this.jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String =
        "$jClass (Kotlin reflection is not available)"
}
