/*
 * Declares the region endpoints: prefetch is an RxJava Completable with a form body, the rest are
 * suspend calls.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.BaseModelV2
import com.norlanor.dorvalia.data.entity.location.FindAddress
import com.norlanor.dorvalia.data.entity.location.LocationManifest
import io.reactivex.Completable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/** Retrofit interface of regions (ProviderComponent id 62), used by RegionRepositoryImpl. */
interface RegionApi {
    @FormUrlEncoded
    @POST("region/prefetch")
    fun prefetch(@Field("date_time") dateTime: Int): Completable

    @GET("region/find_address")
    suspend fun getRegionByLocation(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): BaseModelV2<FindAddress>

    @GET("region/manifest")
    suspend fun getManifest(): LocationManifest

    @Streaming
    @GET("region/file/{file_name}")
    suspend fun download(@Path("file_name") fileName: String): ResponseBody
}
