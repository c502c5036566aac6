/*
 * Resumption frame for repository.getUserProfile: it records the result, sets label's sign bit,
 * and calls again with null, returning the outcome unwrapped.
 */
package unnamed

class GetUserProfileContinuation(val repository: UserRepositoryImpl, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.getUserProfile(null, this)
    }
}
