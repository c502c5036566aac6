package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Interceptor of the shared Retrofit (ProviderComponent id 6) that holds the attribution tracker; it passes each call on. */
class TrackerInterceptor(private val tracker: AirbridgeTracker) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
