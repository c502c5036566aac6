package unnamed

import java.util.LinkedHashMap

/**
 * A [MeasurePolicy] that computes the layout size with [measurer] and lets it place the children.
 *
 * @param state1 state read before measuring
 * @param measurer computes the packed size and places the children
 * @param state2 passed to [measurer] when computing the size
 * @param state3 state read after measuring
 */
class ResizingLayoutPolicy(
    val state1: HostState,
    val measurer: LayoutMeasurer,
    val state2: DirtyTracker,
    val state3: HostState,
) : MeasurePolicy {

    override fun measure(
        scope: MeasureContext,
        measurables: List<FrameTicker>,
        constraints: Long,
    ): MeasureLayoutResult {
        // Filled by computeSize and handed to placeChildren, so both see the same map.
        val errorMap = LinkedHashMap<Any?, Any?>()
        // The values of state1 and state3 are discarded; only the reads themselves matter.
        state1.value
        val sizePack = measurer.computeSize(
            constraints,
            scope.getLayoutDirection(),
            state2,
            measurables,
            errorMap,
        )
        state3.value
        // Width is in the high 32 bits and height in the low 32, e.g. 0x0000006400000032 gives 100
        // by 50.
        val width = (sizePack shr 32).toInt()
        val height = (sizePack and 0xffffffffL).toInt()
        return scope.layout(width, height, emptyMap()) {
            measurer.placeChildren(this, measurables, errorMap)
        }
    }
}
