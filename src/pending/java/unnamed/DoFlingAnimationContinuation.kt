/*
 * Continuation frame that stores the state of ScrollingLogic.doFlingAnimation between suspensions.
 * It re-enters that method when resumed.
 */
package unnamed

/* compiled from: Scrollable.kt */
@CoroutineDebugMetadata(
    c = "androidx.compose.foundation.gestures.ScrollingLogic",
    f = "Scrollable.kt",
    l = [888],
    m = "doFlingAnimation-QWom1Mo",
    v = 1
)
class DoFlingAnimationContinuation(
    val scrollingLogic: ScrollingLogic,
    completion: ContinuationBase
) : ContinuationBase(completion) {
    var velocityLeft: TimestampHolder? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend( result: Any?): Any? {
        this.result = result
        // Stores the resumed result and sets the sign bit of label before calling back into
        // doFlingAnimation with this frame.
        this.label = this.label or Integer.MIN_VALUE
        return scrollingLogic.doFlingAnimation(0, this)
    }
}
