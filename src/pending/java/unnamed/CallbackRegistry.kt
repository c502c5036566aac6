package unnamed

/**
 * Registry of callbacks guarded by [lock]. The low 27 bits of [counter] count the
 * registrations, the next four bits hold a generation number.
 */
class CallbackRegistry<A : CallbackRegistry.Callback2> {
    val lock = Any()
    var head: GrowableList<A> = GrowableList(null)

    abstract class Callback2 {
        abstract fun onComplete()

        abstract fun onError(p1: Throwable?)
    }

    var failure: Throwable? = null
    var spare: GrowableList<A> = GrowableList(null)
    val counter = AtomicCounter(0)

    /**
     * Adds the callback to the registry and calls factory if it is the first registration.
     * If the factory throws, every registered callback receives the error.
     *
     * @param callback the callback to add
     * @param factory run for the first registration (if null, nothing will be executed)
     * @return a handle for the registration
     */
    fun register(callback: A, factory: (() -> Unit)?): Function0Result {
        val generation = IntCell()
        generation.value = -1
        var first = false
        synchronized(lock) {
            // After a failure, later callbacks get the stored error at once and are never added.
            val f = failure
            if (f != null) {
                callback.onError(f)
                return Function0Result.Disposed
            }
            var count: Int
            var next: Int
            do {
                count = counter.get()
                next = count + 1
            } while (!counter.compareAndSet(count, next))
            // First means the count bits are 1 after incrementing: counter 0x08000001 is
            // generation 1, first registration.
            first = (0x7FFFFFF and next) == 1
            generation.value = next ushr 27 and 0xF
            head.add(callback)
        }
        // The factory runs outside the lock; registrations made meanwhile count 2 or more and
        // never rerun it.
        if (first && factory != null) {
            try {
                factory()
            } catch (ex: Throwable) {
                synchronized(lock) {
                    // Only the first failure is kept; all callbacks are told, then the count
                    // resets and the generation advances.
                    if (failure == null) {
                        failure = ex
                        val content = head.content
                        val size = head.size
                        for (i in 0 until size) {
                            (content[i] as Callback2).onError(ex)
                        }
                        head.clear()
                        var count: Int
                        do {
                            count = counter.get()
                        } while (!counter.compareAndSet(count, (((count ushr 27 and 0xF) + 1) and 0xF) shl 27))
                    }
                }
            }
        }
        return RegistrationHandle(UnregisterAction(callback, this, generation))
    }

    fun clearAndNotify(callback: (A) -> Unit) {
        synchronized(lock) {
            val list = head
            head = spare
            spare = list
            // Resetting the count makes the next register call first again, rerunning its factory;
            // generation 15 wraps to 0.
            var count: Int
            do {
                count = counter.get()
            } while (!counter.compareAndSet(count, (((count ushr 27 and 0xF) + 1) and 0xF) shl 27))
            val size = list.size
            for (i in 0 until size) {
                callback(list.get(i))
            }
            list.clear()
        }
    }
}
