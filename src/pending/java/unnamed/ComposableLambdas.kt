/*
 * Holds three shared composable blocks, each built once with a fixed integer key and a false flag.
 */
package unnamed

object ComposableLambdas {
    val primaryContent = ComposableBlock(-651502801, PrimaryContentLambda(), false)

    val secondaryContent = ComposableBlock(-1889765539, SecondaryContentLambda(0), false)

    val tertiaryContent = ComposableBlock(1623928199, TertiaryContentLambda(), false)
}
