/*
 * Derives the four intrinsic sizes from a single measure function. Each method wraps every child
 * in a SizeMeasurePolicy with the wanted min or max kind and dimension. It then measures them
 * under constraints built from the given other dimension and returns the resulting width or
 * height. InspectorInfo only carries a properties sequence.
 */
package unnamed

class InspectorInfo {
    val properties = ValueElementSequence()
}

interface StateHolder2 {


    fun maxIntrinsicWidth(scope: IntrinsicScope, list: List<IntrinsicMeasurable>, height: Int): Int {
        // Sized to the child count, because each child gets exactly one wrapper.
        val list1 = ArrayList<Measurable>(list.size)
        var j = 0
        val n = list.size
        while (j < n) {
            val measurable = list[j]
            val sizeMeasurePolicy = SizeMeasurePolicy(measurable, IntrinsicSize.Max, Dimension2.Width)
            list1.add(sizeMeasurePolicy)
            ++j
        }
        // Only the height argument varies with the input; the other values and the final 7 are
        // fixed.
        val b = ConstraintsFactory.create(0, 0, 0, height, 7)
        return measure(IntrinsicMeasureContext(scope, scope.layoutDirection), list1, b).width
    }

    fun minIntrinsicWidth(scope: IntrinsicScope, list: List<IntrinsicMeasurable>, height: Int): Int {
        val list1 = ArrayList<Measurable>(list.size)
        var j = 0
        val n = list.size
        while (j < n) {
            val measurable = list[j]
            val sizeMeasurePolicy = SizeMeasurePolicy(measurable, IntrinsicSize.Min, Dimension2.Width)
            list1.add(sizeMeasurePolicy)
            ++j
        }
        val b = ConstraintsFactory.create(0, 0, 0, height, 7)
        return measure(IntrinsicMeasureContext(scope, scope.layoutDirection), list1, b).width
    }

    fun maxIntrinsicHeight(scope: IntrinsicScope, list: List<IntrinsicMeasurable>, width: Int): Int {
        val list1 = ArrayList<Measurable>(list.size)
        var j = 0
        val n = list.size
        while (j < n) {
            val measurable = list[j]
            val sizeMeasurePolicy = SizeMeasurePolicy(measurable, IntrinsicSize.Max, Dimension2.Height)
            list1.add(sizeMeasurePolicy)
            ++j
        }
        // Mirrors the width case: only the width argument varies here, with 13 as the final value,
        // and the result's height is returned.
        val b = ConstraintsFactory.create(0, width, 0, 0, 13)
        return measure(IntrinsicMeasureContext(scope, scope.layoutDirection), list1, b).height
    }

    fun minIntrinsicHeight(scope: IntrinsicScope, list: List<IntrinsicMeasurable>, width: Int): Int {
        val list1 = ArrayList<Measurable>(list.size)
        var j = 0
        val n = list.size
        while (j < n) {
            val measurable = list[j]
            val sizeMeasurePolicy = SizeMeasurePolicy(measurable, IntrinsicSize.Min, Dimension2.Height)
            list1.add(sizeMeasurePolicy)
            ++j
        }
        val b = ConstraintsFactory.create(0, width, 0, 0, 13)
        return measure(IntrinsicMeasureContext(scope, scope.layoutDirection), list1, b).height
    }

    /**
     * This is the only abstract member; an implementer supplies it and gets all four intrinsic
     * methods, each calling it with wrapped children.
     */
    fun measure(context: MeasureContext, measurables: List<Measurable>, constraints: Long): MeasureLayoutResult
}
