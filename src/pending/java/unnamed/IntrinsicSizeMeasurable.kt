/*
 * All four intrinsic queries follow one path. Each child is wrapped in a SizeMeasurePolicy tagged
 * Min or Max and Width or Height, keeping the rows-of-children list shape. A measure context is
 * built from the density and its layout direction, and the abstract measureRows runs under a
 * single bound on the other axis. The queried dimension is then read from the result. Implementers
 * supply only measureRows.
 */
package unnamed

interface IntrinsicSizeMeasurable {
    fun maxIntrinsicWidth(
        density: Density,
        measurables: List<List<IntrinsicMeasurable>>,
        h: Int
    ): Int {
        val policySelector = { m: IntrinsicMeasurable ->
            SizeMeasurePolicy(m, IntrinsicSize.Max, Dimension2.Width)
        }

        // Only the height bound is passed; the answer is whatever width measureRows reports under
        // it, so h = 100 asks how wide the rows are when capped at 100 tall.
        return measureRows(
            MeasureContextImpl(density, density.layoutDirection),
            measurables.map { it.map(policySelector) },
            ConstraintsFactory.createConstraints(maxHeight = h)
        ).width
    }

    fun minIntrinsicWidth(
        density: Density,
        measurables: List<List<IntrinsicMeasurable>>,
        h: Int
    ): Int {
        val policySelector = { m: IntrinsicMeasurable ->
            SizeMeasurePolicy(m, IntrinsicSize.Min, Dimension2.Width)
        }

        return measureRows(
            MeasureContextImpl(density, density.layoutDirection),
            measurables.map { it.map(policySelector) },
            ConstraintsFactory.createConstraints(maxHeight = h)
        ).width
    }

    fun maxIntrinsicHeight(
        density: Density,
        measurables: List<List<IntrinsicMeasurable>>,
        w: Int
    ): Int {
        val policySelector = { m: IntrinsicMeasurable ->
            SizeMeasurePolicy(m, IntrinsicSize.Max, Dimension2.Height)
        }

        // Mirror of the width queries: the given width is the only bound passed, and height is
        // read back.
        return measureRows(
            MeasureContextImpl(density, density.layoutDirection),
            measurables.map { it.map(policySelector) },
            ConstraintsFactory.createConstraints(maxWidth = w)
        ).height
    }

    fun minIntrinsicHeight(
        density: Density,
        measurables: List<List<IntrinsicMeasurable>>,
        w: Int
    ): Int {
        val policySelector = { m: IntrinsicMeasurable ->
            SizeMeasurePolicy(m, IntrinsicSize.Min, Dimension2.Height)
        }

        return measureRows(
            MeasureContextImpl(density, density.layoutDirection),
            measurables.map { it.map(policySelector) },
            ConstraintsFactory.createConstraints(maxWidth = w)
        ).height
    }

    /**
     * Must size the rows of items under constraints packed into a Long by ConstraintsFactory; the
     * four queries above differ only in the policies and the one bound they pass in.
     */
    fun measureRows(
        scope: MeasureContext,
        measurables: List<List<MeasurableItem>>,
        constraints: Long
    ): MeasuredSize
}
