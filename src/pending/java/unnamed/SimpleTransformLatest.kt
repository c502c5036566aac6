package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine body of simpleTransformLatest: wraps the producer scope in a [androidx.paging.ChannelFlowCollector] collector and
 * collects [flow] through [kotlinx.coroutines.flow.collectLatest], handing every value to [transform] via [SimpleTransformLatestInner].
 */
class SimpleTransformLatest(
    @JvmField val flow: kotlinx.coroutines.flow.Flow<Any?>,
    @JvmField val transform: Function3<FlowCollector<Any?>, Any?, Continuation<in Unit>, Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of this coroutine: 0 means not started, 1 means suspended inside collectLatest. Any
     * other value goes to throwIllegalState and returns null.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Every invocation gets a new instance, so label and scope are never shared between
        // collections. The value passed in becomes the producer scope.
        val next = SimpleTransformLatest(flow, transform, completion as Continuation<Any?>)
        next.scope = value
        return next as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SimpleTransformLatest).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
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
            val producer = this.scope as kdc<Any?>
            val collector = androidx.paging.ChannelFlowCollector<Any?>(producer)
            val inner = SimpleTransformLatestInner(transform, collector, null)
            // The label is set before calling collectLatest, so a resume after suspension takes the
            // label-1 branch and finishes with Unit.
            this.label = 1
            if (kotlinx.coroutines.flow.FlowKt.collectLatest(this.flow, inner, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
