/*
 * Layout modifier node that measures its child at the child's own size. From that size and the
 * constraints, it asks producer for new anchors and a target value and pushes them into the shared
 * ValueAnimatorState. When the anchors change, it moves to the target at once if the state's mutex
 * is free, and otherwise stores the target as pending. Placement is handed to
 * ProgressOffsetCalculator.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class StateMeasureNode<T>: Modifier.Node(), LayoutModifier {

    lateinit var producer: (PackedSize, Constraints) -> Pair2<AnimationResult<T>, T>
    lateinit var state: ValueAnimatorState<T>

    var lastPlaceable: Orientation? = null
    private var needsRemeasure = false

    /**
     * Clears the lookahead mark, so the next lookahead pass computes anchors again.
     */
    override fun reset() {
        needsRemeasure = false
    }

    override fun measure(measureContext: MeasureContext, measurable: FrameTicker, constraints: Long): MeasureLayoutResult {
        val placeable = measurable.measure(constraints)
        
        // lookahead 단계에서 이미 계산했다면 다시 갱신하지 않는다
        if (!measureContext.isLookingAhead || !needsRemeasure) {
            // Width goes in the high 32 bits and height in the low 32 bits; a 100 by 50 child
            // packs as (100 shl 32) or 50.
            val value = producer(
                PackedSize(placeable.height.toLong() and 4294967295L or (placeable.width.toLong() shl 32)),
                Constraints(constraints)
            )
            
            val animationResult = value.first
            val targetValue = value.second
            val hostState = state
            
            // Nothing is written when producer returns anchors equal to the current ones, so
            // stable remeasures leave the drag state alone.
            if (hostState.anchors() != animationResult) {
                hostState.anchorsState.value = animationResult

                val mutex = hostState.mutatorMutex.mutex
                val locked = mutex.tryLock()
                if (locked) {
                    // 잠금을 얻었으면 새 위치로 바로 이동하고 현재 값을 갱신한다
                    try {
                        val targetObject = hostState.dragScope
                        // positionOf gives NaN when the target has no position in the new anchors.
                        // In that case no drag happens, but the current value is still set.
                        val e = hostState.anchors().positionOf(targetValue)

                        if (!e.isNaN()) {
                            targetObject.dragTo(e)
                            hostState.updateDragTarget(null)
                        }

                        hostState.updateCurrentValue(targetValue)
                    } finally {
                        mutex.unlock(null)
                    }
                }
                
                if (!locked) {
                    // The mutex is busy, so the target is stored through updateDragTarget instead
                    // of moving now.
                    hostState.updateDragTarget(targetValue)
                }
            }
        }
        
        // Once a lookahead pass has run, the flag stays set until reset. Later lookahead passes
        // therefore reuse that result, while normal passes still recompute.
        needsRemeasure = measureContext.isLookingAhead || needsRemeasure
        
        return measureContext.layout(placeable.width, placeable.height, emptyMap(), ProgressOffsetCalculator(measureContext, this, placeable))
    }
}
