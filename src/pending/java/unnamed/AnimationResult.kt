/*
 * Keeps the final animation state together with the reason the animation ended, and prints both in
 * toString.
 */
package unnamed

class AnimationResult<T, V : AnimationVector>(
    val endState: AnimationState<T, V>,
    val endReason: AnimationEndReason) {
    override fun toString(): String {
        return """AnimationResult(endReason=$endReason, endState=$endState)"""
    }
}
