/*
 * Exposes the repository's allowOtherAreas call as a suspending Result-returning operation.
 */
package unnamed

class AllowOtherAreasContinuation(
    private val repository: LiveRepositoryImpl,
) {
    suspend fun allowOtherAreas(): Result<Unit> = repository.allowOtherAreas()
}
