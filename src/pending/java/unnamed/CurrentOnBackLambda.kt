/*
 * A suspend lambda taking a Flow and a continuation that finishes at once with Unit;
 * ComposePredictiveBackHandler starts with one of these as its onBack.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CurrentOnBackLambda(arity: Int, continuation: Continuation<*>?) :
    SuspendLambda(arity, continuation), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return CurrentOnBackLambda(2, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        return (create(p1 as Flow<*>?, p2 as Continuation<*>?) as CurrentOnBackLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any {
        // Rethrows a failure the lambda was resumed with; the flow itself is never collected.
        ResultKt.throwOnFailure(`$result`)
        return Unit
    }
}
