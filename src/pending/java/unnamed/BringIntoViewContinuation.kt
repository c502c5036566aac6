/*
 * Continuation frame that keeps interceptor-chain locals across a suspension and re-enters its
 * owner when resumed.
 */
package unnamed

class BringIntoViewContinuation(
    val owner: InterceptorChain,
    completion: ContinuationFrame?,
) : ContinuationFrame(completion) {

    var state: RawParams? = null
    var args: Array<Any?>? = null
    var index: Int = 0
    var count: Int = 0
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Passing null args and this frame sends resumption back through intercept.
        return this.owner.intercept(
            chainedArgs = null,
            chainContinuation = this
        )
    }
}
