/*
 * A Density that lets callers suspend until measurement is done or cancelled, with a mutex as the
 * gate. reset locks the mutex and clears both flags. doneMeasurement or cancel sets its flag and
 * unlocks, which releases waiters. awaitMeasurement returns true only when measurement completed.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

/**
 * 일시중지를 위한 객체
 *
 * @param density
 */
class SuspendingDensity(private val density: Density) : SuspendSource,
    Density by density {
    private val mutex = Mutex(locked = false)

    private var isMeasured = false
    private var isCanceled = false

    override suspend fun awaitMeasurement(): Boolean {
        if (!isMeasured && !isCanceled) {
            // Locking and then unlocking at once just waits for the gate to open.
            mutex.lock()
            mutex.unlock()
        }

        return isMeasured
    }

    fun cancel() {
        isCanceled = true
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    fun doneMeasurement() {
        isMeasured = true
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    suspend fun reset() {
        mutex.lock()
        isMeasured = false
        isCanceled = false
    }
}
