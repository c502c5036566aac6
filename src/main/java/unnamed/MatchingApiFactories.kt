package unnamed

import retrofit2.Retrofit

// The API bindings of ProviderComponent for the matching and profile areas, as in ApiFactories.kt.

object CardRemoteApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): CardRemoteApi = RetrofitCreator.create(retrofit, CardRemoteApi::class.java)
}

object CardServiceApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): CardServiceApi = RetrofitCreator.create(retrofit, CardServiceApi::class.java)
}

object ChoiceApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): ChoiceApi = RetrofitCreator.create(retrofit, ChoiceApi::class.java)
}

object MyInfoApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): MyInfoApi = RetrofitCreator.create(retrofit, MyInfoApi::class.java)
}
