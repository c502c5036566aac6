/*
 * Holds render settings and defines equals and hashCode by hand, so that weights and style are
 * compared as noted below.
 */
package unnamed

class RenderParams(
    val offset: Long,
    val duration: Long,
    val left: Long,
    val top: Long,
    val alpha: Long,
    val weights: FloatArray?,
    val style: RenderOptions.Style,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An instance of a subclass never equals an instance of this class, since the runtime
        // classes must match.
        if (other == null || javaClass != other.javaClass) return false
        other as RenderParams
        // weights are compared by reference, style by identity
        return offset == other.offset &&
            duration == other.duration &&
            alpha == other.alpha &&
            left == other.left &&
            top == other.top &&
            weights == other.weights &&
            style === other.style
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + top.hashCode()
        // Hashing weights by content agrees with reference equality, because the same array always
        // gives the same content hash; null counts as 0.
        result = 31 * result + (weights?.contentHashCode() ?: 0)
        result = 31 * result + style.hashCode()
        return result
    }
}
