/*
 * Resumption frame for repository.getQuestions: on resume, it stores the result, sets label's sign
 * bit, and calls getQuestions again with 0 and itself. A suspended outcome passes through; any
 * other outcome is wrapped in Result.
 */
package unnamed

class GetQuestionsContinuation(val repository: CsRepositoryImpl, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val outcome = repository.getQuestions(0, this)
        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return outcome
        return Result(outcome)
    }
}
