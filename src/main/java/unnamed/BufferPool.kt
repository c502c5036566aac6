/*
 * Holds a concurrent map from arbitrary keys to generic Slot entries.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

internal class BufferPool {
    val buffers = ConcurrentHashMap<Any, Slot<*>>(16)

    class Slot<T>
}
