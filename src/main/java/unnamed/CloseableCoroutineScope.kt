/*
 * Lets a coroutine scope be closed as an AutoCloseable; close cancels the context's Job, if it has
 * one, along with its children.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * [CoroutineScope] that cancels its context when closed.
 */
internal class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel(null)
    }
}
