/*
 * Rejects any status outside 200–299 except 304 with coil's HttpException, then hands the response
 * to block.
 */
package unnamed

import coil3.network.HttpException

class ExecuteNetworkRequestLambda(
    val block: suspend (FetchResponse) -> Any?
) {
    suspend operator fun invoke(input: FetchResponse): Any? {
        if (input.code !in 200..299 && input.code != 304) {
            throw HttpException("HTTP ${input.code}")
        }
        return block(input)
    }
}
