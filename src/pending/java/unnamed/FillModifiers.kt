/*
 * Modifier extensions that append size, padding and alignment elements with then, so each call
 * extends the existing chain. The fill helpers reuse preallocated FillSize elements when the
 * fraction is exactly 1f and allocate a new one otherwise. The padding helpers map their arguments
 * onto PaddingVertical's parameters in different ways, and the alignment helper returns a cached
 * WrapContentElement.
 */
package unnamed

import androidx.compose.ui.Modifier

object FillModifiers {
    /**
     * These are shared fraction-1f instances. Because FillSize compares by direction and fraction,
     * a new FillSize with 1f would be equal anyway; reusing them avoids an allocation on each
     * call.
     */
    private val horizontalFill = FillSize(Direction.Horizontal, 1f)
    private val verticalFill = FillSize(Direction.Vertical, 1f)
    private val bothFill = FillSize(Direction.Both, 1f)

    /**
     * Each cached wrap element pairs a Direction with an align callback built from the same
     * Alignment that it also stores.
     */
    private val centerVerticalFill = WrapContentElement(
        Direction.Vertical,
        VerticalAlignCallback(Alignment.CenterVertically),
        Alignment.CenterVertically
    )

    private val alignedVerticalFill = WrapContentElement(
        Direction.Vertical,
        VerticalAlignCallback(Alignment.Top),
        Alignment.Top
    )

    private val topCenterFill = WrapContentElement(
        Direction.Horizontal,
        HorizontalAlignCallback(Alignment.CenterHorizontally),
        Alignment.CenterHorizontally
    )

    private val bottomCenterFill = WrapContentElement(
        Direction.Horizontal,
        HorizontalAlignCallback(Alignment.Start),
        Alignment.Start
    )

    private val centerBothFill = WrapContentElement(
        Direction.Both,
        BoxAlignCallback(Alignment.Center),
        Alignment.Center
    )

    private val topStartBothFill = WrapContentElement(
        Direction.Both,
        BoxAlignCallback(Alignment.TopStart),
        Alignment.TopStart
    )

    fun Modifier.sizeIn(width: Float, height: Float) = then(DefaultMinSizeElement(width, height))

    /**
     * Only an exact 1f hits the cache; 0.999f, for example, allocates a new FillSize.
     */
    fun Modifier.verticalFillSize(fraction: Float): Modifier = then(
        if (fraction == 1f) verticalFill
        else FillSize(Direction.Vertical, fraction)
    )


    fun Modifier.bothFillSize(fraction: Float): Modifier = then(
        if (fraction == 1f) bothFill
        else FillSize(Direction.Both, fraction)
    )

    /**
     * Delegates with 1f, so it always appends the cached bothFill.
     */
    fun Modifier.bothFillDefault(): Modifier = bothFillSize(1f)

    fun Modifier.horizontalFillSize(fraction: Float): Modifier = then(
        if (fraction == 1f) horizontalFill
        else FillSize(Direction.Horizontal, fraction)
    )

    fun Modifier.horizontalFillDefault(): Modifier = horizontalFillSize(1f)

    /**
     * The single value is passed as both minHeight and maxHeight, with enforceIncoming set to
     * true.
     */
    fun Modifier.paddingVertical(
        value: Float
    ) = then(
        PaddingVertical(minHeight = value, maxHeight = value, enforceIncoming = true, inspectorInfo = Inspectors.NONE)
    )

    /**
     * Omitted arguments default to NaN and are passed on to PaddingVertical unchanged.
     */
    fun Modifier.paddingVerticalRange(
        top: Float = Float.NaN,
        bottom: Float = Float.NaN
    ) = then(
        PaddingVertical(minHeight = top, maxHeight = bottom, enforceIncoming = true, inspectorInfo = Inspectors.NONE)
    )

    fun Modifier.padding(
        allValue: Float
    ) = then(
        PaddingVertical(allValue, allValue, allValue, allValue, true, Inspectors.NONE)
    )

    /**
     * Only this helper passes enforceIncoming as false; every other padding helper here passes
     * true.
     */
    fun Modifier.paddingOptionalEdges(
        left: Float,
        right: Float = Float.NaN,
        top: Float = Float.NaN,
        bottom: Float = Float.NaN
    ) = then(
        PaddingVertical(left, right, top, bottom, false, Inspectors.NONE)
    )

    fun Modifier.paddingHorizontal(
        value: Float
    ) = then(
        PaddingVertical(minWidth = value, maxWidth = value, enforceIncoming = true, inspectorInfo = Inspectors.NONE)
    )

    fun Modifier.paddingHorizontalRange(
        top: Float,
        bottom: Float
    ) = then(
        PaddingVertical(minWidth = top, maxWidth = bottom, enforceIncoming = true, inspectorInfo = Inspectors.NONE)
    )

    /**
     * Arguments go in by position as horizontal, vertical, horizontal, vertical.
     */
    fun Modifier.paddingHorizontalVertical(
        horizontalValue: Float,
        verticalValue: Float
    ) = then(
        PaddingVertical(horizontalValue, verticalValue, horizontalValue, verticalValue, true, Inspectors.NONE)
    )

    fun Modifier.paddingEdges(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) = then(
        PaddingVertical(left, top, right, bottom, true, Inspectors.NONE)
    )

    /**
     * The when subject is the constant Alignment.CenterVertically, so the first branch matches and
     * the cached centerVerticalFill is appended.
     */
    fun Modifier.verticalCenterFill() = then(
        when(val alignment = Alignment.CenterVertically) {
            Alignment.CenterVertically -> centerVerticalFill
            Alignment.Top -> alignedVerticalFill
            else ->
                WrapContentElement(
                    Direction.Vertical,
                    VerticalAlignCallback(alignment),
                    alignment
            )
        }
    )
}
