/*
 * Mutable count holder that starts at zero unless given another value.
 */
package unnamed

data class DeltaCounter(var count: Int = 0)
