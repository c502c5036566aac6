package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import java.util.concurrent.CancellationException

/**
 * InterestApi 호출을 위임
 */
internal class ApiDelegate(val delegate: InterestApi) : ApiInterface{
    override suspend fun getInterestCards(): Response<InterestCardsModel> {
        return delegate.getInterestCards()
    }

    override suspend fun getInterestTooltip(): Response<TooltipData> {
        return delegate.getInterestTooltip()
    }

    override suspend fun createPlaceholder(offering: Int): Response<BaseModelV2<InterestModel>> {
        return delegate.createPlaceholder(offering)
    }

    override suspend fun blockInterest(id: Int): Response<BaseModelV2<String>> {
        // The second argument is always null here.
        return delegate.blockInterest(id, null)
    }

    override suspend fun acceptInterest(
        id: Int,
    ): Response<BaseModelV2<InterestAcceptModel>> {
        return delegate.acceptInterest(id, null)
    }

    override suspend fun getInterestCard(id: Int): Response<BaseModelV2<InterestDetailModel>> {
        // The delegate takes the id as a string.
        return delegate.getInterestCard(id.toString())
    }

    override suspend fun requestWithParams(
        offering: Int,
        offeringType: String,
        offeringVersion: String,
        placeholder: Int
    ): Result<BaseModelV2<InterestModel>> {
        // Only this method wraps errors. Other failures become Result.failure, while other methods
        // let exceptions propagate.
        return try {
            Result.success(
                delegate.sendInterest(
                    offering,
                    offeringType,
                    offeringVersion,
                    placeholder
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of
            // becoming a failure result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getInterestConfig(code: Int): Response<BaseModelV2<List<Int>>> {
        return delegate.getInterestConfig(code)
    }
}
