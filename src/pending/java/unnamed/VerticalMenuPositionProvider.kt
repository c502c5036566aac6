/*
 * Computes a menu's vertical pixel position relative to an anchor. It starts at the anchor's top,
 * adds the anchor alignment's point within the anchor height, and subtracts the menu alignment's
 * point within popupOffset. Equality, hashing and the string form cover the two alignments plus a
 * fixed zero offset.
 */
package unnamed

private class VerticalMenuPositionProvider(
    val menuAlignment: BiasAlignment.Vertical,
    val anchorAlignment: BiasAlignment.Vertical
) : Measurer {
    override fun measure(anchorBounds: BoundsHolder, popupContentSize: Long, popupOffset: Int): Int {
        // Both align calls pass 0 as the size, so each returns a position inside the given height
        // or offset as set by the alignment.
        return anchorBounds.top
            .plus(anchorAlignment.align(0, anchorBounds.height()))
            .plus(-menuAlignment.align(0, popupOffset))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalMenuPositionProvider) return false
        return menuAlignment == other.menuAlignment &&
                anchorAlignment == other.anchorAlignment
    }

    override fun hashCode(): Int {
        var result = menuAlignment.hashCode()
        result = 31 * result + anchorAlignment.hashCode()
        // The constant zero term stands for the offset, matching the "offset=0" in toString.
        result = 31 * result + 0
        return result
    }

    override fun toString(): String {
        return "Vertical(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment, " +
                "offset=0)"
    }
}
