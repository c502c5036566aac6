package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Per-value step of [SimpleTransformLatest]: runs [transform] on the received value with [collector] as receiver.
 */
class SimpleTransformLatestInner(
    @JvmField val transform: Function3<FlowCollector<Any?>, Any?, Continuation<in Unit>, Any?>,
    @JvmField val collector: androidx.paging.ChannelFlowCollector<Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the transform runs, 1 while it is suspended. Any other label is rejected through
     * throwIllegalState.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var item: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // One instance per received value; item holds that value until invokeSuspend reads it.
        val next = SimpleTransformLatestInner(transform, collector, completion as Continuation<Any?>)
        next.item = value
        return next as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SimpleTransformLatestInner).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val item = this.item
            // The label is set before invoking transform, so resuming after a suspension skips
            // straight to returning Unit.
            this.label = 1
            if (transform.invoke(collector, item, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
