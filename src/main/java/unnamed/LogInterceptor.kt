/*
 * Wraps each OkHttp call so that its I/O failures leave a Crashlytics log line.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * OkHttp interceptor that logs failed requests to Crashlytics and rethrows the exception.
 */
internal object LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            // Only the exception class, method and encoded path are logged, e.g. "Request failed:
            // SocketTimeoutException GET /v1/items"; host and query are left out.
            Firebase.crashlytics.log(
                "Request failed: " +
                    "${e::class.simpleName} " +
                    "${request.method} " +
                    request.url.encodedPath
            )
            throw e
        }
    }
}
