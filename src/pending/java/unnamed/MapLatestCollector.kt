/*
 * Runs a three-argument suspend lambda as a state machine. invoke builds a fresh instance that
 * holds the collector and the value, then drives invokeSuspend. That method passes the value
 * through transform and emits the result to the collector. Label 0 starts the transform, label 1
 * resumes after the transform suspended, and label 2 resumes after emit suspended.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine body of mapLatest: maps each value with [transform] and emits the result to the collector.
 */
class MapLatestCollector(
    @JvmField val transform: Function2<Any?, Continuation<Any?>, Any?>,
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Keeps the collector across a suspension of transform, because the collector field is cleared
     * before transform runs.
     */
    @JvmField
    var savedCollector: FlowCollector<Any?>? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var collector: FlowCollector<Any?>? = null

    @JvmField
    var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector<Any?>
        val continuation = p3 as Continuation<Any?>
        // A new instance per call keeps each value's progress separate; p2 is the value to map.
        val next = MapLatestCollector(transform, continuation)
        next.collector = collector
        next.value = p2
        return next.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var collector = this.collector
        val value = this.value
        var mapped = result
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resuming after transform: the incoming result is the mapped value, and the collector
            // comes back from savedCollector.
            collector = savedCollector
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            this.collector = null
            this.value = null
            savedCollector = collector
            this.label = 1
            mapped = transform.invoke(value, this)
            if (mapped === suspended) {
                return suspended
            }
        }
        // The fields are cleared before emit, so the instance no longer references the collector
        // or the value while emit is pending.
        this.collector = null
        this.value = null
        savedCollector = null
        // Label 2 means a resume after emit simply returns Unit.
        this.label = 2
        // On the label-1 path this relies on savedCollector having been set before transform
        // suspended.
        if (collector!!.emit(mapped, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
