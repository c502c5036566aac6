/*
 * Suspend lambda over a scope that finishes without suspending and returns the Choreographer of
 * the thread it runs on. Choreographer.getInstance() is per-thread and needs a Looper on that
 * thread.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ChoreographerContinuation(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * create carries no captured state and always uses arity 2, whatever arity built this
     * instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ChoreographerContinuation(2, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope2, p2 as Continuation<*>) as ChoreographerContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any {
        CoroutineSingletons.COROUTINE_SUSPENDED
        ResultKt.throwOnFailure(result)
        return Choreographer.getInstance()
    }
}
