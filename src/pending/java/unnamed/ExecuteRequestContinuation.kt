/*
 * Suspends on an OkHttp client until the request's response arrives, via
 * NetworkClientUtils.awaitResponse.
 */
package unnamed

import okhttp3.OkHttpClient

private suspend fun OkHttpClient.executeRequest(
    request: Request,
    options: Options
): Response {
    return NetworkClientUtils.awaitResponse(
        callFactory = this,
        request = request,
        options = options
    )
}
