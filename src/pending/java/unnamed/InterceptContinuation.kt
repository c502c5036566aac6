/*
 * Continuation for EngineInterceptor.intercept: it holds the resumed result in bundle, a request
 * slot and a label, and re-enters intercept with itself.
 */
package unnamed

class InterceptContinuation(val concreteSubcls: EngineInterceptor, cont: ContinuationImpl?) : ContinuationImpl(cont) {
    var bundle: Any? = null
    var request: RequestState? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        bundle = result
        // sign bit marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        return concreteSubcls.intercept(null, this)
    }
}
