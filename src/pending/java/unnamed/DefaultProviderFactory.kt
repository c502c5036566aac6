package unnamed

object DefaultProviderFactory : PlaceholderProviderFactory {
    /**
     * Each call builds a new VerticalAlignmentProvider from eg.a.j.
     */
    override fun create(): AlignmentProvider {
        return VerticalAlignmentProvider(eg.a.j)
    }
}
