package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity
import io.reactivex.Single

/** People-around live list and search (ProviderComponent's couponRepository); PeopleAroundRepository implements it. */
interface PeopleAroundDataSource {
    fun getPeopleAroundLiveList(): Single<BaseModelV2<PeopleAroundEntity.PeopleAroundLiveList>>

    fun fetchPeopleAround(
        latitude: Double,
        longitude: Double,
        query: String,
        placesCount: Boolean,
        peopleCount: Boolean
    ): Single<BaseModelV2<PeopleAroundEntity.PeopleAroundResult>>

    /** The condition the next search or free check-in uses. */
    var peopleAroundSearchCondition: PeopleAroundSearchCondition

    /** Checks in at the condition's place; isFree spends the free check-in. */
    fun checkinFree(isFree: Boolean, parameter: Map<String, String>): Single<PeopleAroundSearchResponse>

    fun searchPeopleAround(parameter: Map<String, String>): Single<PeopleAroundSearchResponse>
}
