/*
 * Adds a User-Agent to every request, plus the user token header when a token is stored.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val tokenStore: PreferenceManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenStore.getUserToken()
        val builder = chain.request().newBuilder()
        // Non-breaking spaces become plain spaces because OkHttp rejects non-ASCII header values.
        val builder1 = builder.header("User-Agent", UserAgentConfig.userAgent.replace('\u00A0', ' '))
        if (!token.isNullOrEmpty()) builder1.header("X-NORLANOR-USER-TOKEN", token)

        return chain.proceed(builder1.build())
    }
}
