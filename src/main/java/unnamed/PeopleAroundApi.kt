/*
 * Declares the people-around endpoints as Retrofit calls, each returning a Single that delivers
 * one parsed reply.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** Retrofit interface of people around (ProviderComponent id 27), used by PeopleAroundRepository. */
interface PeopleAroundApi {
    /**
     * Takes no parameters; the reply wraps the live list.
     */
    @GET("people_around/live_list")
    fun getPeopleAroundLiveList(): Single<BaseModelV2<PeopleAroundEntity.PeopleAroundLiveList>>

    /**
     * Each argument becomes one query parameter, so a latitude of 37.5 is sent as latitude=37.5.
     */
    @GET("people_around/search")
    fun fetchPeopleAround(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("query") query: String,
        @Query("places_count") placesCount: Int,
        @Query("people_count") peopleCount: Int
    ): Single<BaseModelV2<PeopleAroundEntity.PeopleAroundResult>>

    /**
     * Uses the same path as searchPeopleAround, but adds is_free to the map's entries.
     */
    @GET("people_around/checkin")
    fun checkinFree(
        @Query("is_free") isFree: Int,
        @QueryMap parameter: Map<String, String>
    ): Single<PeopleAroundSearchResponse>

    /**
     * The map supplies every query parameter, such as the latitude, longitude and query from
     * getPeopleAroundParameter.
     */
    @GET("people_around/checkin")
    fun searchPeopleAround(@QueryMap parameter: Map<String, String>): Single<PeopleAroundSearchResponse>
}
