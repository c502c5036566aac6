/*
 * Wraps a MeasureResult for a lazy list, exposing its size, rulers and placement as its own while
 * adding the visible items, viewport offsets and scroll details as ListLayoutInfo. viewportSize
 * packs the measured width and height into one Long. copyWithScrollDelta handles small scrolls
 * without a new measure pass: it checks that the shift stays inside the first visible item and
 * exposes no gap at either viewport edge. It then moves every scrollable item and its placeable
 * offsets, and optionally the running placement animations, and returns a new result sharing the
 * same items.
 */
package unnamed

import kotlin.math.min

class ListMeasureResult(
    val firstVisibleItem: MeasuredListItem?,
    val firstVisibleItemScrollOffset: Int,
    val canScrollForward: Boolean,
    val consumedScroll: Float,
    val measureResult: MeasureResult,
    val remainingScroll: Float,
    val remeasureNeeded: Boolean,
    val coroutineScope: CoroutineScope,
    val density: Density,
    val childConstraints: Long,
    override val visibleItemsInfo: List<MeasuredListItem>,
    override val viewportStartOffset: Int,
    override val viewportEndOffset: Int,
    override val totalItemsCount: Int,
    val reverseLayout: Boolean,
    override val orientation: Orientation,
    override val afterContentPadding: Int,
    override val mainAxisItemSpacing: Int,
) : ListLayoutInfo, MeasureResult {

    // Width in the upper 32 bits, height in the lower 32 bits
    override val viewportSize: Long
        get() = (measureResult.width.toLong() shl 32) or (measureResult.height.toLong() and 0xffffffffL)

    /**
     * The viewport start offset is negative by the leading padding, so a start offset of -16 gives
     * a padding of 16.
     */
    override val beforeContentPadding: Int
        get() = -viewportStartOffset

    override val width: Int
        get() = measureResult.width

    override val height: Int
        get() = measureResult.height

    override val rulers: (RulerScope) -> Unit
        get() = measureResult.rulers

    override val alignmentLines: Map<AlignmentLine, Int>
        get() = measureResult.alignmentLines

    override fun placeChildren() {
        measureResult.placeChildren()
    }

    /**
     * Returns a copy shifted by [delta] without remeasuring, or null when the shift
     * cannot be applied to the current layout.
     */
    fun copyWithScrollDelta(delta: Int, updateAnimations: Boolean): ListMeasureResult? {
        if (remeasureNeeded || visibleItemsInfo.isEmpty() || firstVisibleItem == null) return null
        val itemSize = firstVisibleItem.sizeWithSpacing
        val newOffset = firstVisibleItemScrollOffset - delta
        // The first visible item must stay first: with sizeWithSpacing 100 and offset 30, delta 20
        // gives 10 and is applied, while delta 40 gives -10 and returns null.
        if (newOffset < 0 || newOffset >= itemSize) return null
        val first = visibleItemsInfo.first()
        val last = visibleItemsInfo.last()
        if (first.isNonScrollable || last.isNonScrollable) return null
        // The shift must not bring an edge of the list into view: for a negative delta the ends of
        // the first and last items must stay more than -delta past the viewport start and end; for
        // a positive delta their starts must stay more than delta before them.
        val canApply = if (delta < 0) {
            min(
                first.offset + first.sizeWithSpacing - viewportStartOffset,
                last.offset + last.sizeWithSpacing - viewportEndOffset,
            ) > -delta
        } else {
            min(viewportStartOffset - first.offset, viewportEndOffset - last.offset) > delta
        }
        if (!canApply) return null

        for (index in 0 until visibleItemsInfo.size) {
            val item = visibleItemsInfo[index]
            val isVertical = item.isVertical
            val offsets = item.placeableOffsets
            if (!item.isNonScrollable) {
                item.offset += delta
                for (i in offsets.indices) {
                    // Offsets are stored as x, y pairs; only the main axis coordinate moves
                    val isYCoordinate = (i and 1) != 0
                    if (isVertical && isYCoordinate || !isVertical && !isYCoordinate) {
                        offsets[i] += delta
                    }
                }
                if (updateAnimations) {
                    for (placeableIndex in 0 until item.placeables.size) {
                        // Running placement animations store x in the upper and y in the lower 32
                        // bits; for a vertical item with x 5, y 10 and delta -3 the repacked value
                        // holds x 5, y 7.
                        val itemInfo = item.animator.itemInfos.get(item.key)
                        val animation = if (itemInfo != null) itemInfo.animations[placeableIndex] else null
                        if (animation != null) {
                            val rawOffset = animation.rawOffset
                            val x: Int
                            val y: Int
                            if (isVertical) {
                                x = (rawOffset shr 32).toInt()
                                y = (rawOffset and 0xffffffffL).toInt() + delta
                            } else {
                                x = (rawOffset shr 32).toInt() + delta
                                y = (rawOffset and 0xffffffffL).toInt()
                            }
                            animation.rawOffset = (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
                        }
                    }
                }
            }
        }

        // The items were shifted in place, so this result also sees the moved offsets; a positive
        // delta moves content toward the end, which leaves content ahead to scroll forward to.
        return ListMeasureResult(
            firstVisibleItem,
            newOffset,
            canScrollForward || delta > 0,
            delta.toFloat(),
            measureResult,
            remainingScroll,
            remeasureNeeded,
            coroutineScope,
            density,
            childConstraints,
            visibleItemsInfo,
            viewportStartOffset,
            viewportEndOffset,
            totalItemsCount,
            reverseLayout,
            orientation,
            afterContentPadding,
            mainAxisItemSpacing,
        )
    }
}
