/*
 * Runs a RequestSpec through an OkHttpClient by suspending until the enqueued call answers, with
 * the call enqueued through Firebase Performance. The mapped response is passed to the caller's
 * block, the block's result is returned, and the response is then closed. Cancelling the coroutine
 * hands the callback, which holds the call, to invokeOnCancellation. Two instances are equal only
 * when they wrap the same client object.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.EOFException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class CallFactoryNetworkClient(val client: OkHttpClient) : RequestExecutor {
    @Throws(EOFException::class)
    override suspend fun execute(request: RequestSpec, block: ExecuteNetworkRequestLambda): Any? {
        return awaitResponse(client, request, block)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is CallFactoryNetworkClient) {
            return false
        }
        val otherClient = other.client
        // This compares by reference, so two clients that are equal but separate objects count as
        // different.
        return client === otherClient
    }

    override fun hashCode(): Int {
        return client.hashCode()
    }

    override fun toString(): String {
        return "CallFactoryNetworkClient(callFactory=$client)"
    }

    companion object {
        @Throws(EOFException::class)
        suspend fun awaitResponse(
            client: OkHttpClient,
            requestSpec: RequestSpec,
            block: ExecuteNetworkRequestLambda,
        ): Any? {
            val request: Request = ResponseMapper2.buildRequest(requestSpec)
            val call: okhttp3.Call = client.newCall(request)

            // use closes the response once block returns or throws, so block must not keep the raw
            // response for later use.
            return suspendCancellableCoroutine<Response> { continuation ->
                val callback = OkHttpCallback(call, continuation)
                FirebasePerfOkHttpClient.enqueue(call, callback)
                // Registers the callback, which holds the call, as the handler that runs if the
                // waiting coroutine is cancelled.
                continuation.invokeOnCancellation(callback)
            }.use { response ->
                block.invoke(
                    ResponseMapper2.mapResponse(
                        response
                    )
                )
            }
        }
    }
}
