/*
 * Resumption state for scope.startInputMethod: on resume it stores the result, sets label's sign
 * bit, and re-enters startInputMethod with null and itself.
 */
package unnamed

class StartInputMethodContinuation(
    val scope: ChainedInputInterceptor.SessionScope,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return scope.startInputMethod(null, this)
    }
}
