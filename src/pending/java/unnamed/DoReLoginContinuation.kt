/*
 * Suspends on the repository's re-login, passing null as its only argument.
 */
package unnamed

class DoReLoginContinuation(private val repository: OnBoardingRepositoryImpl) {
    suspend operator fun invoke() = repository.doReLogin(null)
}
