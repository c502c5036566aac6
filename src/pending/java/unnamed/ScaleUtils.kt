/*
 * Computes image target sizes and scale factors for FILL and FIT. Int.MIN_VALUE marks an
 * unspecified side and Int.MAX_VALUE an unbounded one. packSize caps known sides at the
 * container's pixel size and packs both sides into one Long.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

private const val UNSPECIFIED = Int.MIN_VALUE

object ScaleUtils {

    @JvmStatic
    fun resolveDimension(dimension: DimensionValue, fit: ContentFit): Int =
        when (dimension) {
            is DimensionValue.Pixels -> dimension.px
            else -> when (fit) {
                ContentFit.FILL -> UNSPECIFIED
                ContentFit.FIT -> Int.MAX_VALUE
            }
        }

    @JvmStatic
    fun computeScaleFactor(
        srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, fit: ContentFit
    ): Double {
        // FILL takes the larger ratio and FIT the smaller; e.g. 200x100 into 100x100 gives 1.0 for
        // FILL and 0.5 for FIT. A zero source side gives an infinite or NaN ratio.
        val scaleX = dstWidth.toDouble() / srcWidth
        val scaleY = dstHeight.toDouble() / srcHeight
        return when (fit) {
            ContentFit.FILL -> max(scaleX, scaleY)
            ContentFit.FIT -> min(scaleX, scaleY)
        }
    }

    @JvmStatic
    fun packSize(
        srcWidth: Int, srcHeight: Int, contentMeasurement: MeasuredSize, fit: ContentFit,
        containerMeasurement: MeasuredSize
    ): Long {
        var (metaWidth, metaHeight) = if (contentMeasurement == MeasuredSize.ORIGINAL) {
            Pair(srcWidth, srcHeight)
        } else {
            Pair(
                resolveDimension(contentMeasurement.width, fit),
                resolveDimension(contentMeasurement.height, fit)
            )
        }
        val dspWidth = containerMeasurement.width
        val dspHeight = containerMeasurement.height

        // Sentinel sides are never capped; e.g. a width of 300 in a 250px container becomes 250.
        if (dspWidth is DimensionValue.Pixels && metaWidth != UNSPECIFIED && metaWidth != Int.MAX_VALUE && metaWidth > dspWidth.px) {
            metaWidth = dspWidth.px
        }

        if (dspHeight is DimensionValue.Pixels && metaHeight != UNSPECIFIED && metaHeight != Int.MAX_VALUE && metaHeight > dspHeight.px) {
            metaHeight = dspHeight.px
        }

        // Height is masked so that a negative sentinel does not sign-extend over the width in the
        // high 32 bits.
        return (metaWidth.toLong() shl 32) or (metaHeight.toLong() and 0xFFFF_FFFFL)
    }
}
