package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norlanor.dorvalia.data.util.NorlanorDateTypeAdapter
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

/** The Gson of the API converter: the app's date formats, as ResponseUtils reads error bodies. */
object GsonProvider {
    @JvmField
    val gson: Gson = GsonBuilder().registerTypeAdapter(Date::class.java, NorlanorDateTypeAdapter()).create()

    /**
     * The Retrofit that screens and receivers create their services from on their own (UploadService, PushApi, ...):
     * the app's API on the server setting (ApiConfig.baseUrl); ApiConfig.load builds it again with the user's token.
     */
    @JvmField
    var retrofit: Retrofit = apiRetrofit(null)

    /** The app's Retrofit on ApiConfig.baseUrl, calls on the io scheduler, with the token header of [preferences]. */
    @JvmStatic
    fun apiRetrofit(preferences: PreferenceManager?): Retrofit {
        val client = OkHttpClient.Builder()
        if (preferences != null) client.addNetworkInterceptor(HeaderInterceptor(preferences))
        return Retrofit.Builder().baseUrl(ApiConfig.baseUrl).client(client.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }
}
