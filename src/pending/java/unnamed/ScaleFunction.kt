package unnamed

import kotlin.math.max

interface ScaleFunction {
    fun scale(srcSize: Long, dstSize: Long): Long

    companion object ScaleFunctions {
        /**
         * A size packs two floats: the low 32 bits hold one component, the high 32 bits the other.
         */
        private fun Long.lo() = Float.fromBits(toInt())
        private fun Long.hi() = Float.fromBits(shr(32).toInt())

        /**
         * first goes to the low bits and last to the high bits; the mask stops a negative low word
         * from filling the high half.
         */
        private fun packFloats(last: Float, first: Float) =
            last.toRawBits().toLong().shl(32) or (first.toRawBits().toLong() and 0xFFFFFFFFL)

        /**
         * Uses the bigger of the two axis ratios for both axes.
         */
        val maxScale: ScaleFunction = object : ScaleFunction {
            // Example: src hi 100, lo 50 and dst 200x200 give max(2, 4) = 4 on both axes.
            override fun scale(srcSize: Long, dstSize: Long) =
                max(dstSize.hi() / srcSize.hi(), dstSize.lo() / srcSize.lo()).let { packFloats(it, it) }
        }

        /**
         * Uses [SizeRatios.minRatio] for both axes.
         */
        val fitScale: ScaleFunction = object : ScaleFunction {
            override fun scale(srcSize: Long, dstSize: Long) =
                SizeRatios.minRatio(srcSize, dstSize).let { packFloats(it, it) }
        }

        /**
         * Uses the ratio of the high components for both axes.
         */
        val ratioScale: ScaleFunction = object : ScaleFunction {
            override fun scale(srcSize: Long, dstSize: Long) =
                (dstSize.hi() / srcSize.hi()).let { packFloats(it, it) }
        }

        /**
         * Keeps a scale of 1.0f when [srcSize] already fits into [dstSize],
         * otherwise uses [SizeRatios.minRatio] for both axes.
         */
        val fillScale: ScaleFunction = object : ScaleFunction {
            override fun scale(srcSize: Long, dstSize: Long): Long {
                // Only ever scales down; a source that fits on both axes keeps 1.0f.
                if (srcSize.hi() <= dstSize.hi() && srcSize.lo() <= dstSize.lo())
                    return packFloats(1f, 1f)
                return SizeRatios.minRatio(srcSize, dstSize).let { packFloats(it, it) }
            }
        }

        val noScale: FixedScale = FixedScale()
    }
}
