package unnamed

import retrofit2.Retrofit

/** Makes an API interface over the shared Retrofit (ProviderComponent's API bindings). */
object RetrofitCreator {
    @JvmStatic
    fun <T> create(retrofit: Retrofit, service: Class<T>): T = retrofit.create(service)
}
