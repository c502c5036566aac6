package unnamed

import com.norlanor.dorvalia.data.entity.live.Section
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit interface of sections (ProviderComponent id 78), read by SectionSourceImpl. */
interface SectionApi {
    /** The section after [idx], or the first one when it is null. */
    @GET("live/section")
    suspend fun getSection(@Query("idx") idx: Int?): Section
}