/*
 * Shared empty continuation array, and conversion of a raw completion value into a Result that
 * fails for CompletedExceptionally.
 */
package unnamed

import kotlin.coroutines.Continuation

@JvmField
internal val EMPTY_CONTINUATION_ARRAY = arrayOfNulls<Continuation<*>>(0)

internal fun <T> unwrapResult(value: Any?): Result<T> = when (value) {
    is CompletedExceptionally -> {
        val error = Result.failure<T>(value.cause)

        error
    }
    else              -> Result.success(value as T)
}
