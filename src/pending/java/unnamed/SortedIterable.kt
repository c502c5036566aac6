/*
 * Each iterator() call copies the source into a mutable list and sorts that copy with the
 * comparator.
 */
package unnamed

import java.util.Comparator

/**
 * Class to implement convenience iterable sorting.
 */
class SortedIterable(val source: FilteringSequence<Any>, val comparator: Comparator<Any>) : IterableProvider<Any> {
    override fun iterator(): Iterator<Any> = source.toMutableList().apply { sortWith(comparator) }.iterator()
}
