package unnamed

import java.util.Comparator

/**
 * A stable sort with this comparator leaves the input order unchanged.
 */
class ZeroOrderComparator<T> : Comparator<ServiceProvider> {
    // Every element has the same sort key, so all compare as equal.
    override fun compare(o1: ServiceProvider, o2: ServiceProvider): Int = Comparisons.compareValues(0, 0)
}
