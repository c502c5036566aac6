/*
 * Selection helpers: one places an anchor against a position or defers to BoundsExtractor, and the
 * other maps a packed position to a text offset.
 */
package unnamed

object SelectionUtils
{
    @JvmStatic
    fun resolveDirection(first: RelativePosition, second: RelativePosition, layout: SelectionLayout, coordinatesCount: Long, row: SelectionInfo.Anchor?): RelativePosition
    {
        return if (row != null)
        {
            // The comparator's sign picks the result, so -1 gives BEFORE, 2 gives AFTER and 0
            // gives ON; first and second are not used on this path.
            val prev = layout.comparator.compare(row.id, coordinatesCount).let {
                when {
                    it < 0 -> RelativePosition.BEFORE
                    it > 0 -> RelativePosition.AFTER
                    else -> RelativePosition.ON
                }
            }

            return prev
        }
        else
        {
            BoundsExtractor.resolve(first, second)
        }
    }

    @JvmStatic
    fun offsetAt(position: Long, layoutResult: CachedLayoutResult): Int {
        // the y coordinate is stored in the low 32 bits of the packed position
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        // A y at or below zero clamps to offset 0, for example y = -5, and a y at or below the
        // paragraph's height clamps to the text length.
        return when
        {
            y <= 0f -> 0
            y >= layoutResult.paragraph.height -> layoutResult.input.content.text.length
            else -> layoutResult.paragraph.getOffsetForPosition(position)
        }
    }
}
