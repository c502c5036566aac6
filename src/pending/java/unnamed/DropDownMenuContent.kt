@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

class DropDownMenuContent(
    val config: o84,
    val modifier: androidx.compose.ui.Modifier,
    val enabled: Boolean,
    val expanded: se8<Boolean>,
    val onDismissRequest: qe8<mce>,
    val interactionSource: jjb,
    val colors: n3c,
    val elevation: Long,
    val border: Float,
    val content: ComposableLambdaImpl
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * Composable body as a function object. When composer.shouldExecute returns false the content is skipped
     * and composer.skipToGroupEnd is called.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The modifier from config is recomputed on every run and passed in place of modifier.
            val sizedModifier = config.b(modifier, enabled)
            s18.a(
                sizedModifier,
                expanded,
                onDismissRequest,
                interactionSource,
                colors,
                elevation,
                border,
                content,
                composer,
                384
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
