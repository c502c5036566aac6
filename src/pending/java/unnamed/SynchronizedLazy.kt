/*
 * Computes the value on first read under a lock and keeps it in a volatile field, so later reads
 * skip locking; serialization writes the computed value instead.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    @JvmField
    var initializer: (() -> T)? = initializer

    @Volatile
    @JvmField
    var storedValue: Any? = UNINITIALIZED_VALUE

    @JvmField
    val lock: Any = this

    /**
     * Reading value here forces initialization before serialization.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)

    override val value: T
        get() {
            val current = storedValue
            if (current !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return current as T
            }
            // Double-checked: the initializer runs at most once and is dropped afterwards.
            val result = synchronized(lock) {
                var stored = storedValue
                if (stored === UNINITIALIZED_VALUE) {
                    val init = initializer!!
                    // If init throws, nothing is stored and the initializer stays, so the next
                    // read retries.
                    stored = init()
                    storedValue = stored
                    initializer = null
                }
                stored
            }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

    override fun toString(): String {
        // Checks the field directly so toString never runs the initializer.
        if (storedValue !== UNINITIALIZED_VALUE) {
            return value.toString()
        }
        return "Lazy value not initialized yet."
    }
}
