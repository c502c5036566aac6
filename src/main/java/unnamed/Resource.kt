/*
 * Models a load as idle, loading, success with value, or failure.
 */
package unnamed

sealed class Resource<out T> {
    object Idle: Resource<Nothing>()
    object Loading: Resource<Nothing>()
    class Success<T>(val value: T): Resource<T>()
    class Error(val throwable: Throwable): Resource<Nothing>()
}
