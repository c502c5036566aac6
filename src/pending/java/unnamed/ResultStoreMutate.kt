/*
 * Runs block with exclusive access that a caller of equal or higher priority can take over. The
 * caller first claims currentMutator through a compare-and-set loop and cancels the previous
 * holder's job. It then waits on mutex, so block starts only after the cancelled holder has
 * released the lock. Afterwards it clears currentMutator only if it still holds it.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

suspend fun <T> InternalMutatorMutex.mutate(
    priority: MutatePriority,
    block: suspend () -> T
): T = coroutineScope {
    // coroutineScope always supplies a Job, so the non-null assertion holds.
    val currentJob = coroutineContext[Job]!!
    val thisResultEntry = InternalMutatorMutex.Mutator(priority, currentJob)

    while (true) {
        val oldResultEntry = this@mutate.currentMutator.get()

        // If this entry's priority is below the holder's, the call fails with CancellationException.
        // Otherwise it replaces the holder and cancels its job.
        if (oldResultEntry != null && thisResultEntry.priority < oldResultEntry.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }

        // The check is strictly lower, so an equal priority also displaces the holder. A failed
        // swap means another caller changed the holder, and the loop re-reads and re-checks.
        if (this@mutate.currentMutator.compareAndSet(
                oldResultEntry,
                thisResultEntry
            )
        ) {
            oldResultEntry?.job?.cancel()
            break
        }
    }

    // The lock is taken after the claim, so a cancelled previous block runs its finally and
    // unlocks before this block starts.
    this@mutate.mutex.lock()

    try {
        block()
    } finally {
        // If a newer mutator has already replaced this entry, the swap fails and the get check
        // exits the loop, leaving the newer holder in place.
        while (true) {
            if (this@mutate.currentMutator.compareAndSet(
                    thisResultEntry,
                    null
                )
            ) {
                break
            }
            if (this@mutate.currentMutator.get() != thisResultEntry) {
                break
            }
        }

        this@mutate.mutex.unlock(null)
    }
}
