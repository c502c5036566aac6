/*
 * A suspending interceptor step that receives a chain exposing the current LoadRequest.
 */
package unnamed

interface SuspendRequestStep {
    suspend fun intercept(input: RequestChain): Any?

    interface Chain {
        val request: LoadRequest
    }
}
