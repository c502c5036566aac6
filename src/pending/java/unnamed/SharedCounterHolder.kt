/*
 * Wraps a Long value, and one NativeSharedCounter is shared through the companion.
 */
package unnamed

import androidx.datastore.core.NativeSharedCounter

class SharedCounterHolder(@JvmField val value: Long) {

    companion object {
        @JvmField
        val SHARED_COUNTER: NativeSharedCounter = NativeSharedCounter()
    }
}
