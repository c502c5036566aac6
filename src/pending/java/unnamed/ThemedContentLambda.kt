package unnamed

/**
 * Wraps content so that it sees a content color chosen by selection state.
 */
internal class ThemedContentLambda(
    val state: ItemColors,
    val selected: Boolean,
    val content: ComposableBlock,
) : (androidx.compose.runtime.a, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.a, changed: Int) {
        // Skips the body when the caller reports that nothing changed
        if (composer.o(changed and 1, (changed and 3) != 2)) {
            composer.J(-864293207)
            composer.D()
            val local = ContentColorLocals.contentColor
            // When selected, this uses the selected content color; otherwise it uses the
            // unselected one.
            val color = if (selected) state.selectedContentColor else state.unselectedContentColor
            // Content runs in a scope where the content-color local holds the chosen color.
            LocalProvider.provide(
                local.provides(ColorValue(color)),
                ComposableLambdas.rememberLambda(-893579015, ProvidedContentLambda(content), composer),
                composer,
                56,
            )
            composer.J(-863072055)
            composer.D()
        } else {
            composer.B()
        }
    }
}
