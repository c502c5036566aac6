/*
 * Sends requests through one shared OkHttpClient held by a lazily created single instance. Callers
 * build a Request from newRequest, send enqueues it, and the reply is neither read nor returned.
 */
package unnamed

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Sends the plain requests a notification action names (e.g. ActionReceiver's "api" URL), not awaiting the answer. */
class HttpRequester private constructor() {
    private val client = OkHttpClient()

    fun newRequest(url: String): Request.Builder = Request.Builder().url(url)

    fun send(request: Request) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // Closing the response frees the connection for reuse; failures are dropped
                // without notice.
                response.close()
            }
        })
    }

    companion object {
        private val shared by lazy { HttpRequester() }

        @JvmStatic
        fun getInstance(): HttpRequester = shared
    }
}
