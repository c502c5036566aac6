package unnamed

/**
 * Adds no members, relying on SourceProvider's own implementations.
 */
internal class SourceWrapper(
    private val source: SourceHolder
): SourceProvider {
}
