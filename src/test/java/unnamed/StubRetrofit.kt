package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/** Points the app's host_url setting at the stub server and builds Retrofit as the app does. */
fun stubRetrofit(server: StubServer, preferences: PreferenceManager): Retrofit {
    preferences.putString("host_url", server.url())
    ApiConfig.load(preferences)
    val client = OkHttpClient.Builder().addNetworkInterceptor(HeaderInterceptor(preferences)).build()
    return Retrofit.Builder().baseUrl(ApiConfig.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .callbackExecutor(Runnable::run).client(client).build()
}
