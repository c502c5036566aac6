/*
 * A pending result that decides which failures are retried and which results are accepted.
 */
package unnamed

interface ResultFilter<T> : PendingResult<T> {
    fun shouldRetry(throwable: Throwable): Boolean

    fun accepts(result: T): Boolean
}
