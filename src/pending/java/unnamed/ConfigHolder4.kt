/*
 * Holds one ComposableBlock, built once with fixed arguments and shared.
 */
package unnamed

object ConfigHolder4 {
    @JvmField
    val retryButtonLambda = ComposableBlock(
        11332045,
        RetryButtonComposable(),
        false
    )
}
