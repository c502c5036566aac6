/*
 * Switches a ChattingUnblockingAnimation to its spread state, fading both ripple paints and
 * shrinking the outer stroke from 28f over the spec's durations.
 */
package unnamed

class ApplySpreadAnimation(private val spec: RippleSpec) : (Any?) -> Unit {

    override operator fun invoke(receiver: Any?) {
        // Any other receiver throws ClassCastException.
        val objectAnim = receiver as ChattingUnblockingAnimation
        objectAnim.currentState = UnblockAnimationState("spread")
        // Fade out inner ripple
        objectAnim.innerCirclePaint.fade(spec.innerFadeDuration)
        // Fade out outer ripple
        objectAnim.outerCirclePaint.fade(spec.outerFadeDuration)
        objectAnim.outerCircleStroke.decrease(spec.strokeFadeDuration, initialStroke = 28f)
    }
}
