/*
 * Suspends coroutines for a time. The resume is scheduled on the context's TimedDelay, or on
 * DefaultDelay when the context has none. Durations are rounded to milliseconds first.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun delay(timeMillis: Long) {
    // A zero or negative wait returns at once without suspending.
    if (timeMillis <= 0)
        return
    return suspendCancellableCoroutine({ continuation ->
        if (timeMillis < Long.MAX_VALUE)
            // Long.MAX_VALUE schedules nothing, so the caller stays suspended until it is
            // cancelled.
            delayFrom(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
    })
}

fun delayFrom(context: CoroutineContext): TimedDelay {
    // The interceptor is used only if it implements TimedDelay.
    return context[ContinuationInterceptor] as? TimedDelay ?: DefaultDelay
}

// Rounds a positive duration up to whole milliseconds
fun toDelayNanos(duration: Duration): Long {
    // Example: 1.5 ms becomes 2 ms, and exactly 1 ms stays 1 ms.
    return if (duration.isPositive()) (duration + 999_999L.nanoseconds).inWholeMilliseconds else 0
}

// Suspends until the coroutine is cancelled
suspend fun awaitNextFrame(): Nothing {
    suspendCancellableCoroutine<Nothing> { }
}

suspend fun delayDuration(duration: Duration) {
    delay(toDelayNanos(duration))
}
