/*
 * Provides the item's content color, chosen from state by selected, and passes content, wrapped in
 * ProvidedContentLambda, to LocalProvider.provide.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

internal class ThemedContentLambda(
    val state: ItemColors,
    val selected: Boolean,
    val content: ComposableBlock,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skips the body when the caller reports that nothing changed
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.startReplaceGroup(-864293207)
            composer.endReplaceGroup()
            val local = ContentColorLocals.contentColor
            // The color is picked on each execution, so a new selected value switches the provided
            // color the next time this body runs.
            val color = if (selected) state.selectedContentColor else state.unselectedContentColor
            LocalProvider.provide(
                local.provides(ColorValue(color)),
                ComposableLambdas.rememberLambda(-893579015, ProvidedContentLambda(content), composer),
                composer,
                56,
            )
            composer.startReplaceGroup(-863072055)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
