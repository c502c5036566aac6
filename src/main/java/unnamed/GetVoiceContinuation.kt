/*
 * Suspend function that returns the repository's loadValue(0) result when invoked.
 */
package unnamed

class GetVoiceContinuation(val repository: SafeRequestWrapper) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = repository.loadValue(0)
}
