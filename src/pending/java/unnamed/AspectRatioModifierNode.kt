package unnamed

/**
 * Measures the child at a size that keeps aspectRatio when the constraints allow one; otherwise
 * the child gets the incoming constraints unchanged.
 */
class AspectRatioModifierNode : ModifierNodeBase(), LayoutModifier {
    /**
     * Width divided by height, so width = height * aspectRatio.
     */
    var aspectRatio: Float = 0f

    override fun MeasureScope.measure(
        measurable: LayoutMeasurable,
        constraints: Long
    ): MeasureLayoutResult {
        // try the max bounds before the min bounds, first requiring the size to fit the
        // constraints and then without that requirement; a size of 0 means no match
        var size = tryMaxWidthRatio(constraints, checkFit = true)
        if (size == 0L) size = tryMaxHeightRatio(constraints, checkFit = true)
        if (size == 0L) size = tryMinWidthRatio(constraints, checkFit = true)
        if (size == 0L) size = tryMinHeightRatio(constraints, checkFit = true)
        if (size == 0L) size = tryMaxWidthRatio(constraints, checkFit = false)
        if (size == 0L) size = tryMaxHeightRatio(constraints, checkFit = false)
        if (size == 0L) size = tryMinWidthRatio(constraints, checkFit = false)
        if (size == 0L) size = tryMinHeightRatio(constraints, checkFit = false)
        // When no candidate matched, the original constraints go to the child unchanged.
        var wrappedConstraints = constraints
        if (size != 0L) {
            // width is packed in the high 32 bits, height in the low 32 bits
            val width = (size shr 32).toInt()
            val height = (size and 0xffffffffL).toInt()
            if (!(width >= 0 && height >= 0)) {
                Preconditions.fail("width and height must be >= 0")
            }
            // Equal min and max force the child to exactly the chosen size.
            wrappedConstraints = ConstraintsFactory.create(
                minWidth = width,
                maxWidth = width,
                minHeight = height,
                maxHeight = height
            )
        }
        val placeable = measurable.nextFrame(wrappedConstraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    /**
     * Takes the max width and derives the height from the aspect ratio. Returns 0 if the max
     * width is unbounded, the height is not positive or, when [checkFit] is set, the size does
     * not fit the constraints.
     */
    fun tryMaxWidthRatio(constraints: Long, checkFit: Boolean): Long {
        val maxWidth = Constraints.maxWidth(constraints)
        // An unbounded width cannot produce a finite height.
        if (maxWidth == Int.MAX_VALUE) return 0L
        // E.g. maxWidth 300 with aspectRatio 1.5 gives height 200, packed as (300 shl 32) or 200.
        val height = Math.round(maxWidth / aspectRatio)
        if (height > 0 && (!checkFit || isSizeWithinConstraints(maxWidth, height, constraints))) {
            // Masking the height keeps its sign bits out of the width half.
            return (maxWidth.toLong() shl 32) or (height.toLong() and 0xffffffffL)
        }
        return 0L
    }

    /**
     * Takes the min width and derives the height from the aspect ratio. Returns 0 if the height
     * is not positive or, when [checkFit] is set, the size does not fit the constraints.
     */
    fun tryMinWidthRatio(constraints: Long, checkFit: Boolean): Long {
        val minW = Constraints.minWidth(constraints)
        // A minWidth of 0 gives height 0, so this returns 0.
        val height = Math.round(minW / aspectRatio)
        if (height > 0 && (!checkFit || isSizeWithinConstraints(minW, height, constraints))) {
            return (minW.toLong() shl 32) or (height.toLong() and 0xffffffffL)
        }
        return 0L
    }

    /**
     * Takes the max height and derives the width from the aspect ratio. Returns 0 if the max
     * height is unbounded, the width is not positive or, when [checkFit] is set, the size does
     * not fit the constraints.
     */
    fun tryMaxHeightRatio(constraints: Long, checkFit: Boolean): Long {
        val maxH = Constraints.maxHeight(constraints)
        if (maxH == Int.MAX_VALUE) return 0L
        // E.g. maxHeight 200 with aspectRatio 1.5 gives width 300.
        val w = Math.round(maxH * aspectRatio)
        if (w > 0 && (!checkFit || isSizeWithinConstraints(w, maxH, constraints))) {
            return (w.toLong() shl 32) or (maxH.toLong() and 0xffffffffL)
        }
        return 0L
    }

    /**
     * Takes the min height and derives the width from the aspect ratio. Returns 0 if the width
     * is not positive or, when [checkFit] is set, the size does not fit the constraints.
     */
    fun tryMinHeightRatio(constraints: Long, checkFit: Boolean): Long {
        val h = Constraints.minHeight(constraints)
        val width = Math.round(h * aspectRatio)
        if (width > 0 && (!checkFit || isSizeWithinConstraints(width, h, constraints))) {
            return (width.toLong() shl 32) or (h.toLong() and 0xffffffffL)
        }
        return 0L
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: PhotoIndexer,
        height: Int
    ): Int {
        // A bounded height fixes the width through the ratio; an unbounded one defers to
        // measurable.
        return if (height != Int.MAX_VALUE) {
            Math.round(height * aspectRatio)
        } else {
            measurable.photoAt(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: PhotoIndexer,
        width: Int
    ): Int {
        // A bounded width fixes the height through the ratio; an unbounded one defers to
        // measurable.
        return if (width != Int.MAX_VALUE) {
            Math.round(width / aspectRatio)
        } else {
            measurable.indexOfPhoto(width)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: PhotoIndexer,
        height: Int
    ): Int {
        return if (height != Int.MAX_VALUE) {
            Math.round(height * aspectRatio)
        } else {
            measurable.countFrom(height)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: PhotoIndexer,
        width: Int
    ): Int {
        return if (width != Int.MAX_VALUE) {
            Math.round(width / aspectRatio)
        } else {
            measurable.rowOf(width)
        }
    }
}
