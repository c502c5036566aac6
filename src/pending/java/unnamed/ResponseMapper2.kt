/*
 * Converts between OkHttp types and the Fetch types. Responses are copied into a FetchResponse
 * with their headers and body source, and a FetchRequest becomes an OkHttp Request whose body is
 * buffered in full first.
 */
package unnamed

import java.io.EOFException
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object ResponseMapper {

    fun mapResponse(response: Response): FetchResponse {
        val headersBuilder = FetchHeaders.Builder()
        // Header pairs are added one at a time, so repeated names keep all their values.
        for ((name, value) in response.headers) {
            headersBuilder.add(name, value)
        }
        val protocolIoResponse = FetchResponse(
            response.code,
            response.sentRequestAtMillis,
            response.receivedResponseAtMillis,
            FetchHeaders(MapUtils.immutableCopy(headersBuilder.values)),
            response.body?.source()?.let { SourceResponseBody(it) },
            response
        )
        return protocolIoResponse
    }

    @Throws(EOFException::class)
    suspend fun buildRequest(request: FetchRequest): Request {
        val requestBuilder = Request.Builder().url(request.url)
        // The whole request body is read into memory before the request is built.
        val body = request.body?.let { body ->
            readBody(body)?.let {
                it.toRequestBody()
            }
        }
        // OkHttp's method check rejects a body on methods that forbid one and a missing body on
        // methods that need one.
        requestBuilder.method(request.method, body)
        val headersBuilder = Headers.Builder()
        for ((key, values) in request.headers.values) {
            for (value in values) {
                // Accepts header values with non-ASCII characters that the plain add would reject.
                headersBuilder.addUnsafeNonAscii(key, value)
            }
        }
        requestBuilder.headers(headersBuilder.build())
        return requestBuilder.build()
    }

    @Throws(EOFException::class)
    suspend fun readBody(body: FetchRequestBody): ByteString? {
        // The body is written into a fresh buffer, then all of it is read out as one ByteString.
        val buffer = Buffer().also { body.writeTo(it) }
        return buffer.readByteString(buffer.size)
    }

}
