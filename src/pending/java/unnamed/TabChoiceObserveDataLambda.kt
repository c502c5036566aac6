/*
 * A two-argument suspend function that takes an HttpPaymentRequiredException and shows its details
 * in a toast, using the fragment's context. invoke builds a fresh instance through create that
 * holds the exception, then runs invokeSuspend once, and it finishes without suspending.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

class TabChoiceObserveDataLambda(private val choiceFragment: ChoiceFragment, continuation : kotlin.coroutines.Continuation<TabChoiceObserveDataLambda>?) : SuspendLambda(2, continuation), (HttpPaymentRequiredException, kotlin.coroutines.Continuation<kotlin.Unit>) -> Any? {
    private var value : Any? = null

    public override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>?): kotlin.coroutines.Continuation<kotlin.Unit> {
        var continuation = TabChoiceObserveDataLambda(choiceFragment,  completion  as kotlin.coroutines.Continuation<TabChoiceObserveDataLambda>?)
        continuation.value = value
        return continuation  as kotlin.coroutines.Continuation<kotlin.Unit>
    }

    public override operator fun invoke(p1: HttpPaymentRequiredException, p2: kotlin.coroutines.Continuation<kotlin.Unit>): Any? {
        return (create(p1, p2) as TabChoiceObserveDataLambda).invokeSuspend(kotlin.Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // value holds the exception stored by create. throwOnFailure rethrows a failed resume
        // result before the toast is shown, and requireContext throws if the fragment is detached
        // at that moment.
        var exception = this.value  as HttpPaymentRequiredException
        ResultKt.throwOnFailure(result)
        var msg = exception.details
        ShowCandyDelayedToast. show2(msg, choiceFragment. requireContext())
        return kotlin.Unit
    }
}
