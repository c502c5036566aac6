/*
 * Runs drag blocks on the animator state at a given priority, wrapping each in
 * AnchoredDragCoroutine.
 */
package unnamed

class FloatValueCollector(val source: ValueAnimatorState<Any?>) : MutatorSource {
    val listener = FloatValueListener(source)

    override suspend fun collect(priority: MutationPriority, block: DragBlock) {
        source.drag(priority, AnchoredDragCoroutine(this, block, null))
    }
}
