package unnamed

import io.reactivex.Completable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

/** Retrofit interface of regions (ProviderComponent id 62), used by RegionRepositoryImpl. */
interface RegionApi {
    @FormUrlEncoded
    @POST("region/prefetch")
    fun prefetch(@Field("date_time") dateTime: Int): Completable

    @Streaming
    @GET("region/file/{file_name}")
    suspend fun download(@Path("file_name") fileName: String): ResponseBody
}
