/*
 * Holds a nullable entry in an AtomicReference, starting empty, next to a Mutex. Each entry pairs
 * a priority with a job.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class ResultStore {
    val resultRef = AtomicReference<ResultEntry?>(null)
    val mutex = Mutex()

    class ResultEntry(
        val result: MutatePriority?,
        val info: CoroutineJob
    )
}
