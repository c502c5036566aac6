package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchException

const val DEFAULT_MODE: Int = 0


/**
 * Resumes this continuation with [exception] as failure, unwrapping a [DispatchException] to its cause,
 * and then rethrows that same throwable.
 */
fun Continuation<*>.resumeWithException(
    exception: Throwable,
) {
    val cause = when (exception) {
        is DispatchException -> exception.cause
        else -> exception
    }
    resumeWith(Result.failure(cause))
    // Throws even after resuming, so callers never continue past this call.
    throw cause
}
