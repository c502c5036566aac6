/*
 * A shared no-op callback that accepts a ResettableCounter and ignores it.
 */
package unnamed

object IgnoreResult : (ResettableCounter) -> Unit {
    override fun invoke(counter: ResettableCounter) {}
}
