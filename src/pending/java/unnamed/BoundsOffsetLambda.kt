/*
 * Chooses a pivot offset for each EnterExitState: the stored offset when Visible, otherwise a
 * scale pivot from the enter or exit transition, preferring the one that matches the state.
 */
package unnamed

class BoundsOffsetLambda(
    val offset: IntOffset?,
    val enterTransition: ValueHolderBase,
    val exitTransition: ValueHolder
) : IntArgLambdaBase(1), Function1<EnterExitState, IntOffset?> {
    override fun invoke(targetState: EnterExitState): IntOffset? {
        var pivotOffset: IntOffset? = null
        when (targetState) {
            EnterExitState.PreEnter -> {
                // Prefer the enter transition's scale pivot, then fall back to the exit transition's
                pivotOffset = enterTransition.transitionData().scale?.let { IntOffset(it.pivot) }
                    ?: exitTransition.transitionData().scale?.let { IntOffset(it.pivot) }
            }
            EnterExitState.Visible -> pivotOffset = offset
            // Exit takes priority here, the reverse of the PreEnter branch's order.
            EnterExitState.PostExit -> {
                pivotOffset = exitTransition.transitionData().scale?.let { IntOffset(it.pivot) }
                    ?: enterTransition.transitionData().scale?.let { IntOffset(it.pivot) }
            }
            else -> Assertions.noWhenBranchMatched()
        }
        // A missing pivot becomes IntOffset.DEFAULT_PACKED, so a non-null IntOffset is always
        // returned.
        return IntOffset(pivotOffset?.packedValue ?: IntOffset.DEFAULT_PACKED)
    }
}
