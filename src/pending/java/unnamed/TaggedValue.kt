/*
 * Pairs a value with an index, passing line to the Tagged base.
 */
package unnamed

class TaggedValue<T>(
    val index: Int,
    line: Int,
    val value: T,
) : Tagged<T>(line)
