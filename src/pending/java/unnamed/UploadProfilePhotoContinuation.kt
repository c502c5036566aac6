/*
 * Resumption state for repository.uploadProfilePhoto: invokeSuspend stores the result, sets
 * label's high bit and calls the function again with itself.
 */
package unnamed

class UploadProfilePhotoContinuation(
    val repository: UserRepositoryImpl,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE

        return repository.uploadProfilePhoto(null, null, this)
    }
}
