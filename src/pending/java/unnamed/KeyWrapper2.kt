/*
 * Wraps a Key so that equality and hashing follow the wrapped key.
 */
package unnamed

class KeyWrapper2(private val key: Key) : WrappedKey {
    override fun equals(other: Any?): Boolean {
        return other is KeyWrapper2 && key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31
    }
}
