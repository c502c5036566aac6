package unnamed

/** The outcome of a background load or request: [onSuccess] with its result, or [onError] with the failure and a status code. */
abstract class ResultCallback2<T> {
    abstract fun onError(error: Exception, status: Int)

    abstract fun onSuccess(result: T)
}
