/*
 * Each object has one static create. It hands its interface class to RetrofitCreator together with
 * the Retrofit it is given, so every API built here uses that Retrofit's base URL and client.
 * @JvmStatic lets Java callers reach create as a plain static method on the object's name.
 */
package unnamed

import retrofit2.Retrofit

// The API bindings of ProviderComponent: each makes its interface over the shared Retrofit.

object ContactApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): ContactApi = RetrofitCreator.create(retrofit, ContactApi::class.java)
}

object CsServiceFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): CsService = RetrofitCreator.create(retrofit, CsService::class.java)
}

object HomeTabsApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): HomeTabsApi = RetrofitCreator.create(retrofit, HomeTabsApi::class.java)
}

object InterestApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): InterestApi = RetrofitCreator.create(retrofit, InterestApi::class.java)
}

object ProfileApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): ProfileApi = RetrofitCreator.create(retrofit, ProfileApi::class.java)
}

object ProfileServiceFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): ProfileService = RetrofitCreator.create(retrofit, ProfileService::class.java)
}

object TermsApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): TermsApi = RetrofitCreator.create(retrofit, TermsApi::class.java)
}

object VoiceApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): VoiceApi = RetrofitCreator.create(retrofit, VoiceApi::class.java)
}

/**
 * Returns VoiceChatService rather than an Api-named type, but is built the same way as the rest.
 */
object VoiceChatApiFactory {
    @JvmStatic
    fun create(retrofit: Retrofit): VoiceChatService = RetrofitCreator.create(retrofit, VoiceChatService::class.java)
}
