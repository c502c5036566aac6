/*
 * Declares a cancellable job that lives in a coroutine context under CoroutineJobKey. It has state
 * flags, a parent and children, and offers joining and completion callbacks.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface CoroutineJob : CoroutineContext.Element {

    /**
     * Key for [CoroutineJob] instance in the coroutine context.
     */
    object CoroutineJobKey : CoroutineContext.Key<CoroutineJob>

    /**
     * Returns the right-hand job, so a + b is b and the left job is dropped.
     */
    operator fun plus(context: CoroutineJob): CoroutineJob = context

    fun start(): Boolean

    val isActive: Boolean

    val isCompleted: Boolean

    val isCancelled: Boolean

    val cancellationException: CancellationException

    val parent: CoroutineJob?

    fun cancel(cause: Throwable?): Boolean

    val children: IterableProvider<CoroutineJob>

    fun attachChild(child: ChildJob): ChildHandle

    val onJoin: JoinClause

    suspend fun join()

    fun invokeOnCompletion(handler: (cause: Throwable?) -> Unit): DisposableHandle

    fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (cause: Throwable?) -> Unit
    ): DisposableHandle

    fun cancel(cause: CancellationException?)

    /**
     * cancel(null) resolves to the CancellationException? overload, because that parameter type is
     * the more specific one.
     */
    fun cancel() {
        cancel(null)
    }

}
