/*
 * Holds one pager measure pass: page items, paddings, viewport bounds, scroll position, and a
 * wrapped MeasureResult that layout members are delegated to. withScrollDelta lets a small scroll
 * reuse this pass by shifting the existing items in place and returning a copy with a new index
 * and offset, or null when a full measure is needed. The secondary constructor builds an empty
 * result with no items, zero index and offset, and no forward scrolling.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

public class PagerMeasureResult(
    override val pageItems: List<MeasuredPageItem>,

    override val startContentPadding: Int,
    override val endContentPadding: Int,
    override val mainAxisOffset: Int,
    override val orientation: Orientation,
    public val viewportStart: Int,
    public val viewportEnd: Int,
    public val span: Int,
    public val firstItem: MeasuredPageItem?,
    public val lastItem: MeasuredPageItem?,
    public val offsetFraction: Float,
    public val firstVisibleIndex: Int,
    public val canScrollForward: Boolean,
    override val rects: SnapPosition,
    public val measureResult: MeasureResult,
    public val isReversed: Boolean,
    public val beforeContentItems: List<MeasuredPageItem>,

    public val afterContentItems: List<MeasuredPageItem>,
    public val coroutineScope: CoroutineScope,
    public val density: Density,
    public val viewportSize: Long) : PagerInfo, MeasureResult by measureResult {

    // Width in the upper 32 bits, height in the lower 32 bits
    override val layoutSize: Long
        get() = (measureResult.width.toLong() shl 32) or (measureResult.height.toLong() and 0xffffffffL)

    /**
     * Negative of viewportStart, so a viewport starting at -24 gives a leading padding of 24.
     */
    override val leadingPadding: Int
        get() = -viewportStart

    override val reversed: Boolean
        get() = isReversed

    // Shifts the current pages by delta without a new measure pass, or returns null if that is not possible
    public fun withScrollDelta(delta: Int): PagerMeasureResult? {
        // The summed paddings serve both as the upper bound for the new visible index and as the
        // divisor for the offset change.
        val availableSize = startContentPadding + endContentPadding
        val rejected = isReversed
        val nextPagePageItems = pageItems
        val nFirstItem = firstItem
        if (rejected || nextPagePageItems.isEmpty() || nFirstItem == null) {
            return null
        }
        // A positive delta lowers the index; for example, index 30 with delta 10 gives 20, which
        // passes only while it stays from 0 up to, but not including, availableSize.
        val newFirstVisibleIndex = firstVisibleIndex - delta
        if (newFirstVisibleIndex < 0 || newFirstVisibleIndex >= availableSize) {
            return null
        }
        // With paddings 40 and 60 the size is 100, so offset 0.1 and delta 10 give 0.0; a zero
        // size leaves the offset unchanged, and the result must stay strictly between -0.5 and
        // 0.5.
        val newOffset = offsetFraction - if (availableSize != 0) delta.toFloat() / availableSize else 0f
        val nLastItem = lastItem
        if (nLastItem == null || newOffset >= 0.5f || newOffset <= -0.5f) {
            return null
        }
        val first = nextPagePageItems.first()
        val last = nextPagePageItems.last()
        // The shift is allowed only when the smaller of two edge margins, computed for the delta's
        // direction from the first and last item offsets, is strictly larger than the delta's
        // size.
        val canApply = if (delta < 0) {
            Math.min(first.offset + availableSize - viewportStart, last.offset + availableSize - viewportEnd) > -delta
        } else {
            Math.min(viewportStart - first.offset, viewportEnd - last.offset) > delta
        }
        if (!canApply) {
            return null
        }
        // Items are shifted in place, and the returned copy holds these same lists, so this result
        // sees the shifted items as well.
        for (item in nextPagePageItems) {
            item.applyScrollDelta(delta)
        }
        for (item2 in beforeContentItems) {
            item2.applyScrollDelta(delta)
        }
        for (item3 in afterContentItems) {
            item3.applyScrollDelta(delta)
        }
        // A positive delta always marks forward scrolling as possible; every other field is
        // carried over unchanged.
        return PagerMeasureResult(pageItems, startContentPadding, endContentPadding, mainAxisOffset, orientation, viewportStart, viewportEnd, span, firstItem, lastItem, newOffset, newFirstVisibleIndex, canScrollForward || delta > 0, rects, measureResult, isReversed, beforeContentItems, afterContentItems, coroutineScope, density, viewportSize)
    }

    public constructor(
        startContentPadding: Int,
        endContentPadding: Int,
        mainAxisOffset: Int,
        orientation: Orientation,
        viewportStart: Int,
        viewportEnd: Int,
        span: Int,
        rects: SnapPosition,
        measureResult: MeasureResult,
        coroutineScope: CoroutineScope,
        density: Density,
        viewportSize: Long
    ) : this(
        emptyList(), startContentPadding, endContentPadding, mainAxisOffset, orientation, viewportStart, viewportEnd,
        span, null, null, 0f, 0, false, rects, measureResult, false, emptyList(), emptyList(), coroutineScope,
        density, viewportSize
    )
}
