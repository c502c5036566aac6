/*
 * Orders values by their own compareTo; reversing returns the singleton ReverseOrderComparator
 * instead of a wrapper.
 */
package unnamed

public object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
