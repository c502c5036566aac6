/*
 * Passes each request down the OkHttp chain, then hands a JSON event from a response header to the
 * analytics callback; the response is returned as is.
 */
package unnamed

import com.google.gson.JsonParser
import com.norlanor.network.exceptions.ResponseNullException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ApiInterceptor : Interceptor {

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val response = chain.proceed(request)
		val crashReporter = AnalyticsLogger.eventCallback
		if (response == null) {
			crashReporter.onFailure(ResponseNullException(request.url.encodedPath))
		} else {
			try {
				// Both header spellings are tried, the event is forwarded only on success, and
				// parse errors go to onFailure.
				val event = response.header("X-Norlanor-Event", null) ?: response.header("x-norlanor-event", null)
				if (response.isSuccessful && event != null) {
					crashReporter.onResponse(JsonParser().parse(event))
				}
			} catch (e: Exception) {
				crashReporter.onFailure(e)
			}
		}
		return response
	}
}
