/*
 * Coroutine body that only cancels the given handler when invoked.
 */
package unnamed

class TapGestureCoroutine2(val handler: SuspendingDensity) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(p1: CoroutineScope2) {
        handler.cancel()
    }
}
