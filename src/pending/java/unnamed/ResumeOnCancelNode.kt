/*
 * When the job completes, resumes a waiting continuation with its unboxed result, or with the
 * failure cause.
 */
package unnamed

internal class ResumeOnCancelNode<T>(
    val continuation: JobStateMachine.AwaitContinuation<T>
) : JobCompletionNode() {
    override fun isCancellable(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onJobCompleted(cause: Throwable?) {
        // The result is read from the job's current state, not from cause.
        when (val state = job().state()) {
            is ExceptionalCompletion -> continuation.resumeWith(Result.failure(state.cause))
            else -> continuation.resumeWith(Result.success(JobStates.unbox(state) as T))
        }
    }
}
