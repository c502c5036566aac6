/*
 * Suspending body, written as an explicit state machine, that turns reads of positionState into a
 * snapshot flow. It feeds each emitted position to a MagnifierPositionCollector bound to the
 * animatable and to the scope passed at creation. The snapshot flow does not finish by itself, so
 * collection runs until cancellation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class AnimatedMagnifierPositionContinuation(
    val positionState: ValueHolder3<TimestampEvent>,
    val animatable: AnimatedValue<TimestampEvent, VectorState>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var scope: Any? = null

    /**
     * create copies both captured fields into a fresh instance and stores the scope argument for
     * invokeSuspend to cast and use.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation =
            AnimatedMagnifierPositionContinuation(positionState, animatable, completion as Continuation<Any?>)
        continuation.scope = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope2, p2 as Continuation<*>) as AnimatedMagnifierPositionContinuation)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 is the first run; label 1 means collect suspended and has now resumed; any other
        // label means resume came before invoke.
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val coroutineScope = this.scope as CoroutineScope2
                val snapshotStateAsFlow: Flow =
                    androidx.compose.runtime.snapshotFlow {
                        positionState.value
                    }
                val magnifierPositionCollector = MagnifierPositionCollector<Any?>(
                    animatable,
                    coroutineScope
                )
                // label is advanced before collect, so that a resume after suspension enters case
                // 1, which only rethrows a failure.
                this.label = 1
                if (snapshotStateAsFlow.collect(magnifierPositionCollector, this) === suspended) {
                    return suspended
                }
            }

            1 -> ResultKt.throwOnFailure(result)
            else -> {
                IllegalState.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
