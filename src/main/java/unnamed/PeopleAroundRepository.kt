/*
 * Hands every people-around request straight to the injected api and returns its Rx Single
 * unchanged. Boolean flags become 1 or 0 before they are sent, and map parameters pass through
 * untouched. The class also holds one mutable search condition.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity
import io.reactivex.Single

class PeopleAroundRepository(
    val api: PeopleAroundApi,
) : PeopleAroundDataSource{

    override fun getPeopleAroundLiveList(): Single<BaseModelV2<PeopleAroundEntity.PeopleAroundLiveList>> = api
        .getPeopleAroundLiveList()

    override fun fetchPeopleAround(
        latitude: Double,
        longitude: Double,
        query: String,
        placesCount: Boolean,
        peopleCount: Boolean

    ): Single<BaseModelV2<PeopleAroundEntity.PeopleAroundResult>> {
        // Each flag is sent as 1 when true and 0 when false, so placesCount true with peopleCount
        // false sends 1 and 0.
        return api.fetchPeopleAround(latitude, longitude, query, if (placesCount) 1 else 0, if (peopleCount) 1 else 0)
    }

    /**
     * Starts as a default condition and any caller may replace it; nothing in this class reads it.
     */
    override var peopleAroundSearchCondition = PeopleAroundSearchCondition()

    /**
     * isFree follows the same 1 or 0 encoding; the parameter map is forwarded as given.
     */
    override fun checkinFree(isFree: Boolean, parameter: Map<String, String>): Single<PeopleAroundSearchResponse> =
        api.checkinFree(if (isFree) 1 else 0, parameter)

    override fun searchPeopleAround(parameter: Map<String, String>): Single<PeopleAroundSearchResponse> =
        api.searchPeopleAround(parameter)
}
