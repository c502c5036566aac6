package unnamed

import com.norlanor.dorvalia.data.entity.live.Live
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit interface of the live list (ProviderComponent id 78), read by SectionSourceImpl. */
interface SectionApi {
    /** The live list's sections after [idx] (the last section held), or the first page when it is null. */
    @GET("live/section")
    suspend fun getSection(@Query("idx") idx: Int?): Live.Data

    /** The candy prices of the live list: opening a profile and more cards. */
    @GET("live/meta")
    suspend fun getMeta(): Live.Meta
}
