package unnamed

import java.util.Comparator

object FloatBoundsComparator
    : Comparator<Pair<*, *>>
{
    // Orders by the top edge first, then by the bottom edge.
    override fun compare(o1: Pair<*, *>, o2: Pair<*, *>): Int {
        // Both pairs must hold a GHPoint as first, or the cast throws ClassCastException.
        val compare = (o1.first as GHPoint).top.compareTo((o2.first as GHPoint).top)
        return if (compare == 0)
            (o1.first as GHPoint).bottom.compareTo((o2.first as GHPoint).bottom)
        else
            compare
    }
}
