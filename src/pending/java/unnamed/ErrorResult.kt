/*
 * Image result for a failed request, carrying the thrown error and an optional image.
 */
package unnamed

public data class ErrorResult(
    internal val image: ImageData?,
    override val request: Dispatcher,
    val throwable: Throwable,
) : ImageResult
