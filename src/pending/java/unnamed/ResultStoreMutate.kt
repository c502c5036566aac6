package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

suspend fun <T> InternalMutatorMutex.mutate(
    priority: MutatePriority,
    block: suspend () -> T
): T = coroutineScope {
    val currentJob = coroutineContext[Job]!!
    val thisResultEntry = InternalMutatorMutex.a(priority, currentJob)

    while (true) {
        val oldResultEntry = this@mutate.a.get()

        // If this entry's a is below the holder's, the call fails with CancellationException.
        // Otherwise it replaces the holder and cancels its b.
        if (oldResultEntry != null && thisResultEntry.a < oldResultEntry.a) {
            throw CancellationException("Current mutation had a higher priority")
        }

        // The loop retries when another caller swaps the entry between get and compareAndSet.
        if (this@mutate.a.compareAndSet(
                oldResultEntry,
                thisResultEntry
            )
        ) {
            oldResultEntry?.b?.cancel()
            break
        }
    }

    this@mutate.b.a()

    try {
        block()
    } finally {
        // Clears the slot only while it still holds this entry, so a newer mutation that took over
        // stays in place.
        while (true) {
            if (this@mutate.a.compareAndSet(
                    thisResultEntry,
                    null
                )
            ) {
                break
            }
            if (this@mutate.a.get() != thisResultEntry) {
                break
            }
        }

        this@mutate.b.c(null)
    }
}
