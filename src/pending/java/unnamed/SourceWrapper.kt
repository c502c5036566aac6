package unnamed

/**
 * Implements SourceProvider by returning the source it wraps.
 */
internal class SourceWrapper(
    private val source: SourceHandle
): SourceProvider {
    override fun source(): SourceHandle = source
}
