/*
 * Horizontal placement rule: the available size is the upper 32 bits of l. Content i narrower than
 * it is placed by the alignment and passed through MathUtil.clamp with bounds 0 and totalSize - i.
 * Content as wide or wider is centred, giving zero or less; size 100 with content 120 gives -10.
 */
package unnamed

import kotlin.math.roundToInt

class HorizontalOffset(val alignment: AlignmentBias.Horizontal) : LayoutSizeCalculator {
    override fun calculateSize(y: BoundsHolder, l: Long, i: Int, au: LayoutDirection): Int {
        val totalSize = (l shr 32).toInt()
        return if (i >= totalSize) {
            ((1f + (if (au == LayoutDirection.Ltr) 0f else -0f)) * ((totalSize - i).toFloat() / 2f))
                .roundToInt()
        } else {
            MathUtil.clamp(alignment.align(i, totalSize, au), 0, totalSize - i)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HorizontalOffset) return false
        if (alignment != other.alignment) {
            return false
        }
        return true
    }

    /**
     * Hashes alignment.bias, in step with equals comparing only alignment.
     */
    override fun hashCode(): Int {
        return alignment.bias.hashCode() * 31 + Integer.hashCode(0)
    }

    override fun toString(): String {
        return "Horizontal(alignment=$alignment, margin=0)"
    }
}
