/*
 * Holds a shared IntValue built from zero, for callers to reuse.
 */
package unnamed

object Defaults {
    val ZERO = IntValue(0)
}
