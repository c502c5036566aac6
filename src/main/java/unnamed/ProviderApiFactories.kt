/*
 * Each object here turns a shared Retrofit into one typed API by handing the interface class to
 * RetrofitCreator.create, so the caller decides which Retrofit, and so which base URL and
 * interceptors, an API uses. UploadRetrofitFactory is the exception: it builds its own Retrofit
 * and takes no argument.
 */
package unnamed

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// The API bindings of ProviderComponent for the remaining areas, as in ApiFactories.kt.

object ActionLogApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): ActionLogApi = RetrofitCreator.create(retrofit, ActionLogApi::class.java)
}

object BannerApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): BannerApi = RetrofitCreator.create(retrofit, BannerApi::class.java)
}

object CandyApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): CandyApi = RetrofitCreator.create(retrofit, CandyApi::class.java)
}

object FontApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): FontApi = RetrofitCreator.create(retrofit, FontApi::class.java)
}

object KeywordServiceFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): KeywordService = RetrofitCreator.create(retrofit, KeywordService::class.java)
}

object LinkApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): LinkApi = RetrofitCreator.create(retrofit, LinkApi::class.java)
}

object MapsApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): MapsApi = RetrofitCreator.create(retrofit, MapsApi::class.java)
}

object ModelApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): ModelApi = RetrofitCreator.create(retrofit, ModelApi::class.java)
}

object OrderApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): OrderApi = RetrofitCreator.create(retrofit, OrderApi::class.java)
}

object PaymentApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): PaymentApi = RetrofitCreator.create(retrofit, PaymentApi::class.java)
}

object PointApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): PointApi = RetrofitCreator.create(retrofit, PointApi::class.java)
}

object RegionApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): RegionApi = RetrofitCreator.create(retrofit, RegionApi::class.java)
}

object SectionApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): SectionApi = RetrofitCreator.create(retrofit, SectionApi::class.java)
}

object SelfieLabApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): SelfieLabApi = RetrofitCreator.create(retrofit, SelfieLabApi::class.java)
}

object SelfieLabUploadApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): SelfieLabUploadApi = RetrofitCreator.create(retrofit, SelfieLabUploadApi::class.java)
}

object ShareApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): ShareApi = RetrofitCreator.create(retrofit, ShareApi::class.java)
}

object VerificationServiceFactory {
    /**
     * This factory's method is named createApi, not create, so code that calls the factories by
     * one name must treat it apart.
     */
    @JvmStatic
    fun createApi(retrofit: Retrofit): VerificationService = RetrofitCreator.create(retrofit, VerificationService::class.java)
}

object VideoApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): VideoApi = RetrofitCreator.create(retrofit, VideoApi::class.java)
}

/** Id 74: the Retrofit of uploads, on the same base URL and Gson as id 6, without its interceptors. */
object UploadRetrofitFactory {
    /**
     * Each call builds a new Retrofit and reads ApiConfig.baseUrl at that moment. With no client
     * set, Retrofit makes its own default OkHttpClient; the base URL must end in a slash or build
     * throws.
     */
    @JvmStatic
    fun create(): Retrofit = Retrofit.Builder().baseUrl(ApiConfig.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}

/**
 * The community, people-around and sologram factories follow the same pattern, each on whichever
 * Retrofit the caller passes.
 */
object CommunityApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): CommunityApi = RetrofitCreator.create(retrofit, CommunityApi::class.java)
}

object PeopleAroundApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): PeopleAroundApi = RetrofitCreator.create(retrofit, PeopleAroundApi::class.java)
}

object SologramApiFactory {
    /**
     * ProfileViewModelFactory creates the same SologramApi through RetrofitCreator directly, on
     * GsonProvider.retrofit, without this factory.
     */
    @JvmStatic
    fun create(retrofit: Retrofit): SologramApi = RetrofitCreator.create(retrofit, SologramApi::class.java)
}
