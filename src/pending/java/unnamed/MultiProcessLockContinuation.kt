/*
 * Continuation that resumes a suspended lock call on cacheDirectory. It stores the resumed result
 * and calls lock again, passing itself.
 */
package unnamed

internal class MultiProcessLockContinuation<T>(
    private val cacheDirectory: MultiProcessCoordinator,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var mutex: Any? = null
    var file: Any? = null
    var value: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(resumeResult: Any?): Any? {
        result = resumeResult
        // Sets the top bit of label before calling lock again.
        label = label or Int.MIN_VALUE
        return cacheDirectory.lock(null, this)
    }
}
