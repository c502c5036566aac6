package unnamed

import java.util.concurrent.CancellationException

/** Runs [block] and gives its value or failure as a Result; cancellation still propagates. */
inline fun <T> withTryCatchResult(block: () -> T): Result<T> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}
