/*
 * Builds a rounded-rectangle outline whose corner radius is half the smaller side of the packed
 * size l, so the result is a pill or a circle.
 */
package unnamed

object CapsuleShape : TimedJobStarter {

    override fun start(l: Long, au: LayoutDirection, t: Density): BoundsSource {
        // For a 100×40 size the radius is 20.
        val radius = PackedSize.minDimension(l) / 2f
        // Both halves of the packed corner radius hold the same value.
        val radiusCorners = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
        val bounds = RawParamsFactory.fromOffsetAndSize(0L, l)
        val rounded = RoundedBounds(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            radiusCorners,
            radiusCorners,
            radiusCorners,
            radiusCorners
        )
        return BoundsSource.PathSource(
            rounded
        )
    }
}
