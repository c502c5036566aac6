package unnamed

object DefaultProviderFactory : PlaceholderProviderFactory {
    /**
     * Each call builds a new VerticalAlignmentProvider from Alignment.Top.
     */
    override fun create(): AlignmentProvider {
        return VerticalAlignmentProvider(androidx.compose.ui.Alignment.Top)
    }
}
