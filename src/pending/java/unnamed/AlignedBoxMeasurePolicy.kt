/*
 * Measures every child with the same constraints and sizes the box to the largest child, never
 * below the parent's minimum width and height. Placement is handed to a layout object that also
 * receives this policy. When propagateMinConstraints is false, the child constraints are masked
 * before measuring; otherwise they pass through unchanged.
 */
package unnamed

class AlignedBoxMeasurePolicy(private val alignment: Alignment, private val propagateMinConstraints: Boolean) : StateHolder2 {

    override fun measure(context: MeasureContext, measurables: List<Measurable>, constraints: Long): MeasureLayoutResult {
        // With no children, the box takes the minimum constraint size and places nothing.
        if (measurables.isEmpty()) {
            return context.layout(
                Constraints.minWidth(constraints),
                Constraints.minHeight(constraints),
                MeasureResultBuilder,
                ConstantLayout(0)
            )
        }

        // 预处理约束条件
        val childConstraints = if (propagateMinConstraints) constraints else constraints and 0x1fffffffcL.inv()

        // 处理单个子元素的情况
        if (measurables.size == 1) {
            val measurable = measurables[0]
            measurable.parentData

            val placeable = measurable.measure(childConstraints)
            // For example, a minimum width of 100 with a child 80 wide gives a width of 100, and a
            // child 120 wide gives 120.
            val max = maxOf(Constraints.minWidth(constraints), placeable.width)
            val max1 = maxOf(Constraints.minHeight(constraints), placeable.height)

            return context.layout(
                max, max1, MeasureResultBuilder, SingleChildLayout(placeable, measurable, context, max, max1, this)
            )
        }

        // 处理多个子元素的情况
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // The running maxima are kept in IntBox holders, which are also passed on to
        // MultiChildLayout.
        val intBox = IntBox()
        intBox.value = Constraints.minWidth(constraints)
        val intBox2 = IntBox()
        intBox2.value = Constraints.minHeight(constraints)

        // 测量每个子元素并更新尺寸
        for (i in 0 until measurables.size) {
            val measurable = measurables[i]
            measurable.parentData

            val placeable = measurable.measure(childConstraints)
            placeables[i] = placeable

            intBox.value = maxOf(intBox.value, placeable.width)
            intBox2.value = maxOf(intBox2.value, placeable.height)
        }

        // 返回布局结果
        return context.layout(
            intBox.value, intBox2.value, MeasureResultBuilder, MultiChildLayout(placeables, measurables, context, intBox, intBox2, this)
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignedBoxMeasurePolicy) return false
        // Equality uses both fields, matching hashCode, so two policies with the same alignment
        // and flag compare equal.
        return alignment == other.alignment && propagateMinConstraints == other.propagateMinConstraints
    }

    override fun hashCode(): Int {
        return 31 * alignment.hashCode() + propagateMinConstraints.hashCode()
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }
}
