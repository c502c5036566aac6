/*
 * Queue built from linked segments, starting with one of size 8. The current segment sits in a
 * volatile field that is read and swapped through both an Unsafe offset and an
 * AtomicReferenceFieldUpdater. When a segment can no longer serve a request, offer and poll move
 * the field to that segment's next() and retry. Callers thus never hold a segment themselves: each
 * loop pass rereads the field.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E> {
    // Current segment; read and swapped through its field offset
    @Volatile
    private var `_cur$volatile`: Any = Segment<E>(8, false)

    fun offer(element: Runnable): Boolean {
        while (true) {
            val cur1 = UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) as Segment<E>
            when (cur1.offer(element)) {
                0 -> return true
                // Result 1 leads to advancing to cur1.next(), and the outer loop then offers again
                // on whichever segment is current.
                1 -> {
                    val next = cur1.next()
                    // Move to the next segment, retrying while this one is still current
                    while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, cur1, next)
                        && UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) === cur1
                    ) {
                    }
                }
                // Result 2 rejects the element; any other code loops and offers again.
                2 -> return false
            }
        }
    }

    fun cleanUp() {
        do {
            val cur2 = UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) as Segment<E>
            if (cur2.isClosed()) return
            cur2.next().let { LockFreeQueueHelper.cas(CUR_UPDATER, this, cur2, it) }
        } while (true)
    }

    fun size(): Int {
        val cur1 = UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) as Segment<E>
        // Example of the wraparound: an upper counter of 1 and a lower counter of 0x3fffffff give
        // (1 - 1073741823) and 0x3fffffff = 2.
        val state = Segment.stateUpdater[cur1]
        // Difference of the two 30-bit counters packed into the state
        return (((state and 0xfffffffc0000000L) shr 30).toInt() - (state and 0x3fffffffL).toInt()) and 0x3fffffff
    }

    @Suppress("UNCHECKED_CAST")
    fun poll(): E? {
        while (true) {
            val cur3 = UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) as Segment<E>
            val result = cur3.poll()
            // CLOSED_EMPTY is the only result that moves on; any other result, null included, is
            // returned.
            if (result !== Segment.CLOSED_EMPTY) {
                return result as E
            }
            val next = cur3.next()
            // Move to the next segment, retrying while this one is still current
            while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, cur3, next)
                && UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) === cur3
            ) {
            }
        }
    }

    companion object {
        /**
         * The updater and CUR_OFFSET both address the same _cur$volatile field, so their
         * compare-and-swaps act on one value.
         */
        @JvmField
        val CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue::class.java,
            Any::class.java,
            "_cur\$volatile"
        )
        @JvmField
        val CUR_OFFSET = try {
            UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeQueue::class.java.getDeclaredField("_cur\$volatile"))
        } catch (fail: Throwable) {
            throw fail
        }
    }
}
