/*
 * Exposes OnboardingApi calls through Repository, returning the onboarding result directly and
 * wrapping the relogin calls in Result.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2

import java.util.concurrent.CancellationException

class DelegatingRepository(private val api: OnboardingApi) : Repository {

    override suspend fun loadItem(): Any = api.getOnboarding()

    override suspend fun loadPageFor(reLoginToken: String) = withTryCatchResult { api.doRelogin("", "", reLoginToken) }

    override suspend fun loadAll(): Result<BaseModelV2<*>> = try {
        Result.success(api.getReloginUser())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that coroutine cancellation is not turned into a failure
        // result.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
