package unnamed

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Retrofit interface of the advertising report (ProviderComponent id 47), used by AdvertisingTracker. */
interface AdvertisingApi {
    @FormUrlEncoded
    @POST("user/advertising")
    fun postAdvertisingInfo(
        @Field("appsflyer_id") appsFlyerId: String?,
        @Field("advertising_type") advertisingType: String,
        @Field("advertising_id") advertisingId: String
    ): Completable
}
