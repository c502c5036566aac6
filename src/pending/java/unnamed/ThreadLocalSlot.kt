/*
 * Stores one value per thread. The main thread uses a plain field, while other threads look up
 * their id in an atomically swapped slot array. Writers hold a lock so that adding a slot never
 * loses another thread's addition. Readers skip the lock and read the latest array.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal class ThreadLocalSlot<T> {
    private val slots: AtomicReference<SlotArray> = AtomicReference(SlotArrays.EMPTY)
    private val lock = Any()
    var value: T? = null

    fun get(): T? {
        val id = ThreadIds.currentThreadId()
        if (id == MainThread.ID) return value
        val slots = slots.get()
        val index = slots.indexOf(id)
        if (index >= 0) {
            return slots.values[index] as? T?
        }
        return null
    }

    fun set(newValue: T) {
        val id = ThreadIds.currentThreadId()
        // Fast path for the main thread.
        if (id == MainThread.ID) {
            value = newValue
            return
        }
        synchronized(lock) {
            val slots = slots.get()
            val index = slots.indexOf(id)
            if (index >= 0) {
                slots.values[index] = newValue
                return
            }
            this.slots.set(slots.withValue(id, newValue))
        }
    }
}
