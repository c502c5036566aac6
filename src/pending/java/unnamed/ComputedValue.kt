/*
 * Recomputes on every read by calling compute with the map, with no caching.
 */
package unnamed

internal data class ComputedValueHolder<T>(
    val compute: (density: ValueScope) -> T,
) : ValueHolder<T> {
    override fun readValue(map: ScopedValueMap): T = compute.invoke(map)
}
