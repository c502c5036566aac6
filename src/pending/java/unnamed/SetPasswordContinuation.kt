package unnamed

/**
 * Continuation for updateUserInfo. It stores the resumed result, sets the sign bit of resultLabel,
 * and calls updateUserInfo again with null arguments and itself. A non-suspended result is wrapped
 * in Result.success.
 */
class SetPasswordContinuation(
    val RetryUploadWorker: RateUserDetailsWorker,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var resultLabel: Int = 0

    override fun invokeSuspend(opt: Any?): Any? {
        this.result = opt
        this.resultLabel = this.resultLabel or Int.MIN_VALUE
        val result = RetryUploadWorker.updateUserInfo(null, null, this)
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Result.success(result)
    }
}
