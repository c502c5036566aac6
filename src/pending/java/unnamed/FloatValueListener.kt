/*
 * Turns each float delta into an offset and drags the source there.
 */
package unnamed

class FloatValueListener(val source: ValueAnimatorState<Any?>) : ValueListener {
    override fun onValueChanged(f: Float) {
        DragTargets.dragTo(source.dragScope, source.offsetForDelta(f))
    }
}
