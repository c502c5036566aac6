/*
 * Gets a TextClassifier under host's mutex, reusing the cached one or creating one within 300 ms,
 * then runs block on it within 200 ms.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.withTimeout

class TextClassificationSessionLoader(
    private val host: PlatformSelectionBehaviorsImpl,
    private val block: suspend (TextClassifier) -> Any?
) {
    suspend operator fun invoke(): Any? {
        val mutex = host.e
        mutex.lock()
        val classifier = try {
            // Reuse the cached classifier unless it has been destroyed.
            host.f?.takeIf { !it.isDestroyed } ?: withTimeout(timeMillis = 300) {
                createTextClassifier(host.b, host.c).also { host.f = it }
            }
        } finally {
            // Unlocking in finally keeps the mutex from staying locked when creation fails or
            // times out.
            mutex.unlock()
        }

        return withTimeout(200) {
            classifier?.let { block(it) }
        }
    }
}
