/*
 * Forwards each ApiInterface call to the wrapped InterestApi and mostly returns its result
 * unchanged. Three calls adapt their arguments on the way: block and accept add a null second
 * argument, and the card lookup sends the id as a string. Only requestWithParams catches errors,
 * and it wraps the send outcome in a Result instead of throwing.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.interest.CreateFeedResult
import com.norlanor.dorvalia.data.entity.interest.InterestCard
import com.norlanor.dorvalia.data.entity.interest.InterestCards
import com.norlanor.dorvalia.data.entity.interest.InterestConfig
import com.norlanor.dorvalia.data.entity.interest.InterestToolTip
import com.norlanor.dorvalia.data.entity.interest.PlaceHolder
import java.util.concurrent.CancellationException

/**
 * InterestApi 호출을 위임
 */
internal class ApiDelegate(val delegate: InterestApi) : ApiInterface{
    override suspend fun getInterestCards(): InterestCards {
        return delegate.getInterestCards()
    }

    override suspend fun getInterestTooltip(): BaseModelV2<InterestToolTip> {
        return delegate.getInterestTooltip()
    }

    override suspend fun createPlaceholder(offering: Int): BaseModelV2<PlaceHolder> {
        return delegate.createPlaceholder(offering)
    }

    override suspend fun blockInterest(id: Int): BaseModelV2<CreateFeedResult> {
        // The second InterestApi argument is always null from this class, here and in
        // acceptInterest.
        return delegate.blockInterest(id, null)
    }

    override suspend fun acceptInterest(
        id: Int,
    ): BaseModelV2<CreateFeedResult> {
        return delegate.acceptInterest(id, null)
    }

    override suspend fun getInterestCard(id: Int): InterestCard {
        // The int id is sent as its decimal string, so 42 becomes "42".
        return delegate.getInterestCard(id.toString())
    }

    override suspend fun requestWithParams(
        offering: Int,
        offeringType: String,
        offeringVersion: String,
        placeholder: Int
    ): Result<BaseModelV2<Unit>> {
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
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being
            // reported as a failed Result.
            throw e
        } catch (e: Exception) {
            // Any other Exception becomes a failure holding it, while an Error still propagates.
            Result.failure(e)
        }
    }

    override suspend fun getInterestConfig(code: Int): InterestConfig {
        return delegate.getInterestConfig(code)
    }
}
