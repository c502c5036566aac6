package unnamed

/**
 * Gives the smaller of the width and height ratios. Going from 100x100 to 50x80 gives 0.5.
 */
object SizeRatios {
    // Each size packs the width's float bits in the high 32 bits and the height's in the low 32 bits.
    @JvmStatic
    fun minRatio(from: Long, to: Long): Float =
        minOf(
            Float.fromBits((to shr 32).toInt()) / Float.fromBits((from shr 32).toInt()),
            Float.fromBits((to and 0xffffffffL).toInt()) / Float.fromBits((from and 0xffffffffL).toInt()),
        )
}
