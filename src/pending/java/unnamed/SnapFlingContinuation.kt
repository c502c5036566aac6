/*
 * Carries a suspended animateWithTarget call between resumptions: the snap state, decay animation,
 * start velocity and target offset, plus the resume result and label.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Continuation state of the suspending animateWithTarget call.
 */
internal class SnapFlingContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var snapState: SnapState? = null

    var decay: ComposeAnimationState<Float, AnimationVector1D>? = null

    var startVelocity: Float = 0f

    var targetOffset: Float = 0f

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The resume value is stored and the top bit of label is set before this object is handed
        // back to animateWithTarget.
        this.label = this.label or Integer.MIN_VALUE
        return SnapFlingBehaviorKt.animateWithTarget(
            null,
            0f,
            0f,
            null,
            null,
            null,
            this
        )
    }
}
