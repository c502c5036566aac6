/*
 * Lets a LongArray be used wherever an Iterable<Long> is expected, with a new iterator on each
 * call.
 */
package unnamed

public class LongArrayIterable(public val values: LongArray) : Iterable<Long> {
    override fun iterator(): Iterator<Long> = LongArrayIterator(values)
}
