/*
 * State holder that also exposes the equality policy for its values.
 */
package unnamed

interface StateSource<T> : HostState<T> {
    fun policy(): EqualityPolicy<T>
}
