/*
 * A two-argument lambda that renders the stored modifier, content and measure policy through
 * ComposeWrapper with the given composer.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ContentLambda3(
    private val modifier: Modifier,
    private val content: ComposableLambdaImpl,
    private val measurePolicy: MeasurePolicy,
    flags: Int,
) : IntArgLambdaBase(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerArg = composer as androidx.compose.runtime.Composer
        (changed as Number).toInt()
        val updatedFlags = ChangedFlags.update(49)
        ComposeWrapper(modifier, content, measurePolicy, composerArg, updatedFlags)
        // Returns Unit because the call is made for its effect.
        return Unit
    }
}
