/*
 * Declares the interest-letter calls as suspend functions, so callers run them from a coroutine.
 * The calls cover listing and fetching cards, reading the tooltip and config, creating a
 * placeholder, accepting or blocking an interest, and a request keyed by offering and placeholder.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.interest.CreateFeedResult
import com.norlanor.dorvalia.data.entity.interest.InterestCard
import com.norlanor.dorvalia.data.entity.interest.InterestCards
import com.norlanor.dorvalia.data.entity.interest.InterestConfig
import com.norlanor.dorvalia.data.entity.interest.InterestToolTip
import com.norlanor.dorvalia.data.entity.interest.PlaceHolder

/** Interest-letter repository (ProviderComponent id 100), backed by InterestApi through ApiDelegate. */
interface ApiInterface {
    suspend fun getInterestCards(): InterestCards
    suspend fun getInterestTooltip(): BaseModelV2<InterestToolTip>
    suspend fun createPlaceholder(offering: Int): BaseModelV2<PlaceHolder>
    suspend fun blockInterest(id: Int): BaseModelV2<CreateFeedResult>
    suspend fun acceptInterest(id: Int): BaseModelV2<CreateFeedResult>
    suspend fun getInterestCard(id: Int): InterestCard
    /**
     * This is the one call whose reply comes wrapped in a Result, so its caller reads success or
     * failure from the value rather than from the call.
     */
    suspend fun requestWithParams(offering: Int, offeringType: String, offeringVersion: String, placeholder: Int): Result<BaseModelV2<Unit>>
    suspend fun getInterestConfig(code: Int): InterestConfig
}
