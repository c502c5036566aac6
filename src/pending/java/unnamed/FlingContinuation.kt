/*
 * A continuation for a suspended fling. On resume it stores the result, sets the top bit of
 * resultState, and calls behavior.fling again with itself.
 */
package unnamed

class FlingContinuation(
    val behavior: SnapFlingBehavior,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var lambdaFling: Function1<*, *>? = null

    var value: Any? = null

    var resultState: Int = 0

    override fun invokeSuspend(
        result: Any?
    ): Any? {

        value = result

        resultState = resultState or Int.MIN_VALUE

        return this.behavior.fling(
            null,
            0f,
            null,
            this
        )
    }
}
