package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Last application interceptor of the shared Retrofit (ProviderComponent id 6); it passes each call on. */
class ClientInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
