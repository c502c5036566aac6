/*
 * Asks each PdResolver that findAll returns for the buffer's key, in that order, and stops at the
 * first answer.
 */
package unnamed

/**
 * Returns the first non-null result of the [PdResolver] sources.
 */
class CompositeResolver(
    val sources: TypeArgumentRef
) : BaseBoshException {
    override fun resolve(bt: ByteBuffer): QsResult? {
        var result: QsResult? = null
        for (resolver in TypeAndShaderUtils.findAll(sources, bt.key)) {
            // Entries of other kinds are skipped; if none answers, the result stays null.
            if (resolver is PdResolver) {
                result = resolver.delegate.resolve(bt)
                if (result != null) break
            }
        }
        return result
    }
}
