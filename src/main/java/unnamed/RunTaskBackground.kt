/*
 * Suspends the caller while the Runnable runs on Dispatchers.Default, then resumes it.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runTaskBackground(runnable: Runnable) {
    withContext(Dispatchers.Default) {
        runnable.run()
    }
}
