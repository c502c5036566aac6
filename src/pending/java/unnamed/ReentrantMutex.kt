/*
 * Forwards lock and unlock to a ReentrantLock; one thread may re-lock and must unlock as often.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

open class ReentrantMutex(ignored: Int) : Lock {
    val lock = ReentrantLock()

    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
