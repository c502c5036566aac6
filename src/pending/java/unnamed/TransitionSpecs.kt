/*
 * Holds two composable lambdas, one for the enter transition and one for the exit transition.
 */
package unnamed

object TransitionSpecs {
    val enterSpec: ComposableLambdaImpl = ComposableLambdaImpl(-1571120048, SkinPreviewComposable(), false)
    val exitSpec: ComposableLambdaImpl = ComposableLambdaImpl(-1455401925, ExitSpecComposable(), false)
}
