/*
 * Resumes a suspended checkNickname call. invokeSuspend stores the delivered result, sets the top
 * bit of continuationFlags, and calls checkNickname again with null arguments and itself. It
 * returns the suspension marker unchanged and wraps any other value in Result.success.
 */
package unnamed

class CheckNicknameContinuation(
    val repository: FieldCheckRepositoryImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var result: Any? = null
    var continuationFlags: Int = 0

    override fun invokeSuspend(res: Any?): Any? {
        result = res
        continuationFlags = continuationFlags or 0x80000000.toInt()
        val invokeResult =
            repository.checkNickname(
                null,
                null,
                this
            )
        if (invokeResult === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeResult
        }
        return Result.success(invokeResult)
    }
}
