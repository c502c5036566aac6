/*
 * Suspendable two-argument lambda that first waits for a job to finish and then runs a block with
 * the given coroutine scope. The label field records progress: 0 means not started, 1 means
 * resumed after the join, 2 means resumed after the block. create builds a fresh instance that
 * carries the job, the block and the scope. invoke goes through create and then starts
 * invokeSuspend.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

@CoroutineDebugMetadata(
    c = "androidx.compose.foundation.gestures.TapGestureDetectorKt\$launchAwaitingReset\$1",
    f = "TapGestureDetector.kt",
    l = [474, 475],
    m = "invokeSuspend",
    v = 1
)
class AwaitingResetCoroutine(
    @JvmField val job: CoroutineJob,
    block: Function2<in CoroutineScope, in Continuation<in Unit>, out Any?>,
    continuation: Continuation<in AwaitingResetCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    @JvmField
    val block: Function2<CoroutineScope, Continuation<in Unit>, Any?> =
        block as Function2<CoroutineScope, Continuation<in Unit>, Any?>

    /**
     * The new instance keeps the same job and block. Its scope is the lambda's first argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = AwaitingResetCoroutine(job, block, completion as Continuation<in AwaitingResetCoroutine>)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as AwaitingResetCoroutine)
            .invokeSuspend(Unit)
    }

    /**
     * Example: a job that is still active suspends at join with label 1. On resume, the scope is
     * read back, then cleared, and the block runs with label 2. A further resume only checks the
     * result and returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        val scope: CoroutineScope
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                // Any label other than 0, 1 or 2 means the lambda was resumed without being
                // started.
                StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            scope = this.scope as CoroutineScope
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            scope = this.scope as CoroutineScope
            // The scope is stored so it is still available if join suspends and this method is
            // re-entered with label 1.
            this.scope = scope
            this.label = 1
            if (this.job.join(this) === suspended) {
                return suspended
            }
        }
        // The scope reference is dropped before the block runs. A resume with label 2 no longer
        // needs it.
        this.scope = null
        this.label = 2
        if (block.invoke(scope, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
