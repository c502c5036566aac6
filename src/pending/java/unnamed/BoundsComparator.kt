/*
 * Orders nodes by bounds, comparing top first, then left, then bottom, then right; each later edge
 * only breaks ties.
 */
package unnamed

val BoundsComparator: Comparator<BoundedNode> = Comparator { l, r ->
    val a = l.bounds()
    val b = r.bounds()

    val top = a.top.compareTo(b.top)
    if (top != 0) return@Comparator top

    val left = a.left.compareTo(b.left)
    if (left != 0) return@Comparator left

    val bottom = a.bottom.compareTo(b.bottom)
    if (bottom != 0) return@Comparator bottom

    a.right.compareTo(b.right)
}
