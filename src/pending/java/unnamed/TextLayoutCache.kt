/*
 * Caches text layout for the current text, style, direction and density. paragraphFor builds or
 * reuses the MultiParagraph, layoutInput lays it out under final constraints, and
 * updateLayoutResult keeps a CachedLayoutResult and reuses it when the new constraints are
 * compatible. updateDensity discards the paragraph, the result and the height memo when the
 * density changes. A non-null density must be set through updateDensity before any layout call,
 * since each layout path reads density with !!.
 */
package unnamed

class TextLayoutCache(
    var text: AnnotatedString,
    var style: TextStyle,
    var fontResolver: FontFamily.Resolver,
    var overflow: Int,
    var softWrap: Boolean,
    var maxLines: Int,
    var minLines: Int,
    var placeholders: List<AnnotatedString.Range<Placeholder>>?
) {
    var intrinsics: MultiParagraphIntrinsics? = null
    var density: Density? = null
    var paragraph: MultiParagraph? = null
    var layoutDirection: LayoutDirection? = null
    var cachedResult: CachedLayoutResult? = null

    /**
     * Each update shifts two bits in from the right: 3 for a layout update and 1 for a density
     * invalidation.
     */
    var cacheHistory = 0L

    var lastDensity = DensityHelper.UNSPECIFIED

    /**
     * -1 means that no intrinsic height is memoized yet.
     */
    var lastWidth = -1
    var lastHeight = -1

    fun intrinsicHeight(m: Int, au: LayoutDirection): Int {
        // Only the last width is memoized. Asking for 300 twice returns the stored height, while
        // 300 then 200 lays out again.
        if (m == lastWidth && lastWidth != -1) return lastHeight

        // The width range is 0 to m and the height is unbounded, so the layout reports its natural
        // height.
        var inputConstraints = ConstraintsFactory.create(0, m, 0, Int.MAX_VALUE)
        if (minLines > 1) {
            val resolved = MultiParagraphIntrinsics.Factory.create(
                intrinsics,
                au,
                style,
                density!!,
                fontResolver
            )
            intrinsics = resolved
            inputConstraints = resolved.resolveWidth(minLines, inputConstraints)
        }

        val layout = layoutInput(inputConstraints, au)
        val height = FloatToIntConverter.ceilToInt(layout.height)
        val minHeight = Constraints.minHeight(inputConstraints)
        // Clamped up to the minimum height from the constraints: a layout height of 42 with a
        // minimum of 60 gives 60.
        val result = if (height < minHeight) minHeight else height

        lastWidth = m
        lastHeight = result
        return result
    }

    fun layoutInput(l: Long, au: LayoutDirection): LayoutParagraph {
        val p = paragraphFor(au)
        val finalConstraints = LayoutUtils.finalConstraints(l, softWrap, overflow, p.maxIntrinsicWidth())
        // Without soft wrap, these overflow modes are laid out on a single line
        val lines = if (!softWrap && (overflow == 2 || overflow == 4 || overflow == 5) || maxLines < 1) 1 else maxLines
        return LayoutParagraph(p, finalConstraints, lines, overflow)
    }

    /**
     * Returns false only when a valid cached result already has identical constraints. It returns
     * true when the result was rebuilt or re-wrapped with new constraints.
     */
    fun updateLayoutResult(l: Long, au: LayoutDirection): Boolean {
        cacheHistory = (cacheHistory shl 2) or 3L

        var constrained = l
        // With minLines above 1, intrinsics are rebuilt and the constraints are adjusted for that
        // line count before any comparison.
        if (minLines > 1) {
            val resolved = MultiParagraphIntrinsics.Factory.create(
                intrinsics,
                au,
                style,
                density!!,
                fontResolver
            )
            intrinsics = resolved
            constrained = resolved.resolveWidth(minLines, constrained)
        }

        val cached = cachedResult
        if (cached != null) {
            val layout = cached.layout
            val input = cached.layoutInput
            if (!layout.paragraph.isStale()) {
                // The cached layout is reusable when the direction matches and either the
                // constraints are equal, or the width bounds match, the new max height still fits
                // the laid-out height and no lines were cut. For example, raising the max height
                // from 100 to 200 over an 80 px layout reuses the layout.
                val isLayoutValid = au == input.layoutDirection &&
                    (Constraints.isEqual(constrained, input.constraints) ||
                        (Constraints.maxWidth(constrained) == Constraints.maxWidth(input.constraints) &&
                            Constraints.minWidth(constrained) == Constraints.minWidth(input.constraints) &&
                            !(Constraints.maxHeight(constrained) < layout.height) &&
                            !layout.didExceedMaxLines))

                if (isLayoutValid) {
                    if (Constraints.isEqual(constrained, cachedResult!!.layoutInput.constraints)) {
                        return false
                    }
                    cachedResult = createLayoutResult(au, constrained, cachedResult!!.layout)
                    return true
                }
            }
        }

        cachedResult = createLayoutResult(au, constrained, layoutInput(constrained, au))
        return true
    }

    /**
     * The first call only records the density. Later, a null density or a change in packed density
     * and font scale clears all cached layout, while an equal packed value changes nothing.
     */
    fun updateDensity(j: Density?) {
        val previousDensity = density
        val newDensity = if (j != null) DensityHelper.pack(j.density, j.fontScale) else DensityHelper.UNSPECIFIED

        when {
            previousDensity == null -> {
                density = j
                lastDensity = newDensity
            }
            j == null || lastDensity != newDensity -> {
                density = j
                lastDensity = newDensity
                cacheHistory = (cacheHistory shl 2) or 1L
                paragraph = null
                cachedResult = null
                lastHeight = -1
                lastWidth = -1
            }
        }
    }

    fun paragraphFor(m: LayoutDirection): MultiParagraph {
        val existingParagraph = paragraph
        // A new paragraph is built when none exists, the direction differs or the existing one is
        // stale; otherwise the existing one is reused.
        return if (existingParagraph == null || m != layoutDirection || existingParagraph.isStale()) {
            layoutDirection = m
            val created = MultiParagraph(
                text,
                TextStyleResolver.resolveDefaults(style, m),
                placeholders ?: emptyList(),
                density!!,
                fontResolver
            )
            paragraph = created
            created
        } else {
            paragraph = existingParagraph
            existingParagraph
        }
    }

    fun createLayoutResult(au: LayoutDirection, l: Long, mb: LayoutParagraph): CachedLayoutResult {
        // Reports the narrower of text and box: text with an intrinsic width of 150 laid out in
        // 300 reports 150.
        val actualWidth = Math.min(mb.paragraph.maxIntrinsicWidth(), mb.width)
        return CachedLayoutResult(
            LayoutInput(
                text,
                style,
                placeholders ?: emptyList(),
                maxLines,
                softWrap,
                overflow,
                density!!,
                au,
                fontResolver,
                l
            ),
            mb,
            ConstraintsFactory.constrain(
                l,
                FloatToIntConverter.ceilToInt(actualWidth).toLong()
                    .shl(32)
                    .or(FloatToIntConverter.ceilToInt(mb.height).toLong() and 4294967295L)
            )
        )
    }

    override fun toString(): String {
        return StringBuilder("MultiParagraphLayoutCache(")
            .append("textLayoutResult=${if (cachedResult != null) "<TextLayoutResult>" else "null"}")
            .append(", lastDensity=${DensityHelper.format(lastDensity)}")
            .append(", history=$cacheHistory")
            .append(", constraints=${cachedResult?.let { Constraints(it.layoutInput.constraints) } ?: "null"}")
            .append(')')
            .toString()
    }
}
