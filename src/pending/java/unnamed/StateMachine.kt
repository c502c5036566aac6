/*
 * Transition segment that also builds actions and effects with an animation spec.
 */
package unnamed

interface StateMachine<S> : StateTransition.Segment<S> {
    fun createAction(func: (Any?) -> Any?, animation: AnimationSpec): CachedValueWrapper

    fun createEffect(func: (Any?) -> Any?, animation: AnimationSpec): EffectHolder
}
