package unnamed

/**
 * Implementers return the SourceHandle that callers read source data from.
 */
internal interface SourceProvider {
    fun source(): SourceHandle
}
