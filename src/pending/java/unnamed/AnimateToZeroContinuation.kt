/*
 * Forwards to the state's animateToZero with both arguments null and returns its result.
 */
package unnamed

class AnimateToZeroContinuation(
    private val state: UpdatableAnimationState,
) {
    suspend fun animateToZero(): Any? =
        state.animateToZero(null, null)
}
