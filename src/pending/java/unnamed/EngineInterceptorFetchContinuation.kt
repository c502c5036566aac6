/*
 * Holds EngineInterceptor.fetch's saved fields and label across suspension. On resume, it stores
 * the result and re-enters fetch with itself as the continuation.
 */
package unnamed

class EngineInterceptorFetchContinuation(val engineInterceptor: EngineInterceptor, completion: ContinuationBase?) : ContinuationBase(completion) {

    var interceptor: EngineInterceptor? = null
    var request: RequestState? = null
    var options: LoadOptions? = null
    var data: Any? = null
    var fetchResult: FetchOutcome? = null
    var chain: ModuleHolder? = null
    var decoder: DecodeStep? = null
    var result: Any? = null
    var label: Int = 0
    var mask: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of mask before re-entering fetch, which receives only nulls plus this
        // continuation.
        this.mask = this.mask or Integer.MIN_VALUE
        return engineInterceptor.fetch(null, null, null, null, null, this)
    }
}
