/*
 * Helpers for rewrapping types with extra type data, and a yield that suspends the current
 * coroutine so other work can run.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

fun createDispatchedValue(value: Long, depth: Float): ItemPadding {
    return ItemPadding(depth, PackedValue(value))
}

/**
 * Returns the config of a ResourceProvider; any other type gives null.
 */
fun unwrapOrNull(type: CachedHashType): CachedHashType? {
    return if (type is ResourceProvider) type.getConfig() else null
}

/**
 * Unwraps ResourceProvider layers recursively, then wraps classifier or flexible types with the
 * extra type. A null type, or one equal to copyable, returns copyable unchanged.
 */
fun rewrapWith(copyable: CopyableModifier, type: CachedHashType?): CopyableModifier? {
    if (copyable is ResourceProvider) {
        return rewrapWith(copyable.getResource(), type)
    }
    if (type == null || type == copyable) {
        return copyable
    }
    return when (copyable) {
        is ClassifierRef -> EnhancedType(copyable, type)
        is FlexibleTypeRef -> EnhancedFlexibleType(copyable, type)
        else -> null.also { ControlFlow.unreachable() }
    }
}

/**
 * Applies rewrapWith with the type's unwrapped config, so a non-provider type acts as null and
 * returns copyable unchanged.
 */
fun wrapIfNeeded(copyable: CopyableModifier, type: CachedHashType?): CopyableModifier? {
    return rewrapWith(copyable, type?.let { unwrapOrNull(it) })
}

/**
 * Returns COROUTINE_SUSPENDED when the continuation has been handed off for later resumption,
 * otherwise Unit, so the caller goes on at once. The context is checked before any dispatch.
 */
fun yieldCoroutine(continuation: ContinuationFrame): Any {
    val context = continuation.context
    ContextChecks.ensureActive(context)
    val intercepted = ContinuationUtils.intercepted(continuation)
    val dispatched: DispatchedStep? = if (intercepted is DispatchedStep) intercepted else null
    val result: Any
    // A continuation that is not a DispatchedStep cannot be rescheduled, so the yield finishes
    // without suspending.
    if (dispatched == null) {
        result = Unit
    } else {
        val dispatcher = dispatched.dispatcher
        // When the dispatcher needs to dispatch, the step is marked with Unit state and resume
        // mode 1 before it is queued, and the caller suspends.
        if (DispatchChecks.isDispatchNeeded(dispatcher, context)) {
            dispatched.state = Unit
            dispatched.resumeMode = 1
            dispatcher.dispatchYield(context, dispatched)
            result = COROUTINE_SUSPENDED
        } else {
            // The marker travels in the context so the dispatcher can report that it did not take
            // the step.
            val marker = YieldMarker()
            val yieldContext = context.plus(marker)
            dispatched.state = Unit
            dispatched.resumeMode = 1
            dispatcher.dispatchYield(yieldContext, dispatched)
            if (marker.wasUnconfined) {
                // The dispatcher did not dispatch, so the yield runs on the current event loop
                val eventLoop = EventLoops.current()
                val queue = eventLoop.unconfinedQueue
                if (queue != null && !queue.isEmpty()) {
                    // At a use count of 4294967296 or more the step is queued on the event loop
                    // instead of being run inline.
                    if (eventLoop.useCount >= 4294967296L) {
                        dispatched.state = Unit
                        dispatched.resumeMode = 1
                        eventLoop.dispatchUnconfined(dispatched)
                        result = COROUTINE_SUSPENDED
                    } else {
                        // The use count is raised around the inline run and lowered afterwards,
                        // including when the fatal-exception handler itself throws.
                        eventLoop.incrementUseCount(true)
                        try {
                            dispatched.run()
                            // Drains every pending unconfined event before yield returns.
                            while (eventLoop.processUnconfinedEvent()) {}
                        } catch (e: Throwable) {
                            try {
                                dispatched.handleFatalException(e)
                            } catch (e1: Throwable) {
                                eventLoop.decrementUseCount(true)
                                throw e1
                            }
                        }
                        eventLoop.decrementUseCount(true)
                        result = Unit
                    }
                } else {
                    result = Unit
                }
            } else {
                // The dispatcher accepted the step, so resumption happens later.
                result = COROUTINE_SUSPENDED
            }
        }
    }
    if (result === COROUTINE_SUSPENDED) {
        return result
    }
    return Unit
}
