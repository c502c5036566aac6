package unnamed

/** The state of a load: under way, done with a value, failed, or done with nothing. */
sealed class ResultState<out T> {
    object Loading : ResultState<Nothing>()
    class Success<out T>(val value: T) : ResultState<T>()
    class Error(val throwable: Throwable) : ResultState<Nothing>()
    object Empty : ResultState<Nothing>()
}
