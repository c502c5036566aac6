/*
 * A coroutine whose result can be awaited or read synchronously; await suspends until completion,
 * while getCompleted fails on an unfinished job and rethrows a stored exception.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

internal open class DeferredCoroutine<T> : AbstractCoroutine<T>, PendingResult<T> {

    /**
     * Attaches to the parent and starts active.
     */
    constructor(context: CoroutineDispatcher) : super(context, true, true)

    constructor(
        context: CoroutineDispatcher,
        attachToParent: Boolean,
        startActive: Boolean
    ) : super(context, attachToParent, startActive)

    final override suspend fun await(): T = awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    final override fun getCompleted(): T {
        val state = internalState()
        check(state !is Incomplete) { "This job has not completed yet" }
        if (state is CompletedExceptionally) throw state.cause
        return unboxState(state)
    }
}
