/*
 * Computes the offset of content of a given length inside the space held in size's low 32 bits,
 * keeping a margin from both edges when the content fits.
 */
package unnamed

public data class VerticalArrangement(
    private val alignment: BiasAlignment.Vertical,
    private val margin: Int,
) : Measurer {
    override fun measure(bounds: BoundsHolder, size: Long, length: Int): Int {
        val space = (size and 0xffffffffL).toInt()
        // Content that doesn't fit inside both margins is centred over the full space: space 100,
        // margin 10 and length 90 give 5.
        if (length >= space - (margin * 2)) {
            return Math.round((space - length) / 2f * 1f)
        }
        return alignment.align(length, space).coerceIn(margin, space - margin - length)
    }

    override fun toString(): String = "Vertical(alignment=$alignment, margin=$margin)"
}
