package unnamed

/** The state of a load a screen shows: running, done with its data, or failed. */
sealed class ViewState<out T> {
    object Loading : ViewState<Nothing>()
    data class Success<T>(val data: T) : ViewState<T>()
    data class Failure(val throwable: Throwable) : ViewState<Nothing>()
}
