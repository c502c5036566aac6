/*
 * KeyedValue keyed by id1 that creates four layout anchors bound to itself: vertical at -2 and -1,
 * horizontal at 0 and 1.
 */
package unnamed

class PairedBinding(
    id1: Any
) : KeyedValue(id1) {
    val id: Any = id1
    val virtualStart: LayoutAnchor.Vertical = LayoutAnchor.Vertical(id1, -2, this)
    val virtualEnd: LayoutAnchor.Horizontal = LayoutAnchor.Horizontal(id1, 0, this)
    val virtualEndIncl: LayoutAnchor.Vertical = LayoutAnchor.Vertical(id1, -1, this)
    val tcpStart: LayoutAnchor.Horizontal = LayoutAnchor.Horizontal(id1, 1, this)

    override fun getKey(): Any = id
}
