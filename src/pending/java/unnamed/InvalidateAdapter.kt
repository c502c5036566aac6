/*
 * Passes data source invalidation on to target.invalidate. Equality and hashing use a bound
 * reference to target::invalidate. Two such references are equal when they share the same target,
 * so adapters wrapping one target compare equal.
 */
package unnamed

class InvalidateAdapter(
    private val target: LegacyPagingSource<Any, Any>
) : DataSource.InvalidatedCallback, FunctionAdapter {
    override fun onInvalidated() {
        target.invalidate()
    }

    override fun equals(other: Any?): Boolean = when {
        other is DataSource.InvalidatedCallback && other is FunctionAdapter -> functionDelegate == other.functionDelegate
        else -> false
    }

    override val functionDelegate: Function<*>
        get() = target::invalidate
    override fun hashCode(): Int = functionDelegate.hashCode()
}
