/*
 * Wraps a plain callback as a coroutine block that only calls it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun callbackInvoke(callback: () -> Unit): suspend CoroutineScope.() -> Unit = {
    callback()
}
