package unnamed

import kotlin.coroutines.Continuation

@CoroutineDebugMetadata(
    c = "androidx.compose.foundation.gestures.TapGestureDetectorKt\$launchAwaitingReset\$1",
    f = "TapGestureDetector.kt",
    l = [474, 475],
    m = "invokeSuspend",
    v = 1
)
/**
 * Waits for job to finish, then runs block in the scope this lambda was started with.
 */
class AwaitingResetCoroutine(
    @JvmField val job: CoroutineJob,
    block: BinaryFunction<in CoroutineScopeHandle, in Continuation<in UnitObject>, out Any?>,
    continuation: Continuation<in AwaitingResetCoroutine>?
) : BaseSuspendLambda(2, continuation as Continuation<Any?>?), BinaryFunction<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    @JvmField
    val block: BinaryFunction<CoroutineScopeHandle, Continuation<in UnitObject>, Any?> =
        block as BinaryFunction<CoroutineScopeHandle, Continuation<in UnitObject>, Any?>

    override fun create(value: Any?, completion: Continuation<*>): Continuation<UnitObject> {
        val coroutine = AwaitingResetCoroutine(job, block, completion as Continuation<in AwaitingResetCoroutine>)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScopeHandle, completion as Continuation<*>) as AwaitingResetCoroutine)
            .invokeSuspend(UnitObject.INSTANCE)
    }

    /**
     * Label 0 joins job, label 1 resumes after the join and runs block, and label 2 resumes after
     * block and returns.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        val scope: CoroutineScopeHandle
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return UnitObject.INSTANCE
                }
                StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            scope = this.scope as CoroutineScopeHandle
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            scope = this.scope as CoroutineScopeHandle
            // Kept in a field so the scope survives the join suspension.
            this.scope = scope
            this.label = 1
            if (this.job.join(this) === suspended) {
                return suspended
            }
        }
        // Dropped before block runs; the label 2 branch needs no saved scope.
        this.scope = null
        // Set before invoking block so that a suspension inside it resumes in the label 2 branch.
        this.label = 2
        if (block.invoke(scope, this) === suspended) {
            return suspended
        }
        return UnitObject.INSTANCE
    }
}
