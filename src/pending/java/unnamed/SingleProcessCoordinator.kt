/*
 * Coordinator for work inside one process: a single in-memory mutex guards the locked actions, and
 * an atomic counter supplies currentVersion and nextVersion. withLock waits for the mutex, while
 * withLockAndFlag only tries it and reports whether it succeeded.
 */
package unnamed

@Suppress("UNUSED_PARAMETER")
internal class SingleProcessCoordinator(filePath: String) : Coordinator {

    private val mutex: SimpleMutex = MutexFactory.createMutex()
    private val counter = AtomicIntBox()

    override val notifications = FindIdSharedFlow<Unit> { }

    override suspend fun <T> withLock(action: suspend () -> T): T {
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun <T> withLockAndFlag(action: suspend (isThisProcess: Boolean) -> T): T {
        // The flag tells the action whether the lock could be taken right away
        val isThisProcess = mutex.tryLock()
        try {
            return action(isThisProcess)
        } finally {
            // Only a call whose tryLock succeeded releases the mutex; a call that failed runs the
            // action without holding it.
            if (isThisProcess) mutex.unlock(null)
        }
    }

    override suspend fun currentVersion() = counter.atomic.get()

    override suspend fun nextVersion() = counter.atomic.incrementAndGet()
}
