/*
 * Returns a suspend lambda that runs onFrame via the frame clock for the running coroutine's
 * context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

fun <R> awaitFrameNanos(onFrame: (frameTimeNanos: Long) -> R): suspend () -> R = {
    frameClockOf(coroutineContext).withFrameNanos(onFrame)
}
